/*
 * Reads one JobDetail document that exercises most member shapes at once, and checks that a
 * mistyped timestamp fails. The expected value shows the reader's rules in combination: nulls
 * inside lists and maps are dropped, the unknown key with a nested value is skipped, and
 * timestamps are plain JSON integers too large for an Int. Members such as the attempt's container
 * and retryStrategy's evaluateOnExit do not appear in the expected objects, so the reader must
 * pass over them.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ArrayPropertiesDetail
import aws.sdk.kotlin.services.batch.model.AttemptDetail
import aws.sdk.kotlin.services.batch.model.ContainerDetail
import aws.sdk.kotlin.services.batch.model.JobDependency
import aws.sdk.kotlin.services.batch.model.JobDetail
import aws.sdk.kotlin.services.batch.model.JobStatus
import aws.sdk.kotlin.services.batch.model.JobTimeout
import aws.sdk.kotlin.services.batch.model.KeyValuePair
import aws.sdk.kotlin.services.batch.model.NodeDetails
import aws.sdk.kotlin.services.batch.model.NodeProperties
import aws.sdk.kotlin.services.batch.model.PlatformCapability
import aws.sdk.kotlin.services.batch.model.RetryStrategy
import com.fasterxml.jackson.core.JsonProcessingException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class JobDetailDocumentTest {
    @Test
    fun readsJobDetail() {
        // The null count in statusSummary, the null parameter value and the null entries in
        // platformCapabilities and attempts must all disappear from the result.
        val json = """{"jobName":"nightly","jobId":"j-1","jobQueue":"q","status":"SUCCEEDED","createdAt":1700000000000,
            "attempts":[{"startedAt":1700000000100,"stoppedAt":1700000000200,"statusReason":"ok","container":{"exitCode":0}},null],
            "parameters":{"a":"1","b":null},"platformCapabilities":["FARGATE",null,"EC2"],"unknown":{"x":[1,{"y":null}]},
            "container":{"image":"busybox","environment":[{"name":"K","value":"V"}],"exitCode":0},
            "dependsOn":[{"jobId":"j-0","type":"SEQUENTIAL"}],"arrayProperties":{"statusSummary":{"RUNNING":2,"FAILED":null},"size":3,"index":1},
            "nodeDetails":{"nodeIndex":0,"isMainNode":true},"nodeProperties":{"numNodes":2,"mainNode":0},
            "retryStrategy":{"attempts":3,"evaluateOnExit":[{"action":"RETRY"}]},"timeout":{"attemptDurationSeconds":60},
            "propagateTags":true,"schedulingPriority":5,"tags":{"team":"data"}}"""
        // The constructor arguments follow a different order from the JSON keys, which the reader
        // must not depend on.
        assertEquals(
            JobDetail(
                arrayProperties = ArrayPropertiesDetail(mapOf("RUNNING" to 2), 3, 1),
                attempts = listOf(AttemptDetail(1700000000100, 1700000000200, "ok")),
                container = ContainerDetail(environment = listOf(KeyValuePair("K", "V")), exitCode = 0, image = "busybox"),
                createdAt = 1700000000000,
                dependsOn = listOf(JobDependency("j-0", "SEQUENTIAL")),
                jobId = "j-1",
                jobName = "nightly",
                jobQueue = "q",
                nodeDetails = NodeDetails(0, true),
                nodeProperties = NodeProperties(2, 0),
                parameters = mapOf("a" to "1"),
                platformCapabilities = listOf(PlatformCapability.FARGATE, PlatformCapability.EC2),
                propagateTags = true,
                retryStrategy = RetryStrategy(3),
                schedulingPriority = 5,
                status = JobStatus.SUCCEEDED,
                tags = mapOf("team" to "data"),
                timeout = JobTimeout(60),
            ),
            read(json, ::deserializeJobDetailDocument),
        )
    }

    @Test
    fun failsOnWronglyTypedTimestamp() {
        // A timestamp given as a quoted string must fail rather than be parsed from its digits.
        assertFailsWith<JsonProcessingException> { read("""{"createdAt":"1700000000000"}""", ::deserializeJobDetailDocument) }
    }
}
