/*
 * Checks the ComputeResource and ComputeEnvironmentOrder document readers and writers against
 * literal JSON through the read and write helpers. One fixture object and its text serve both
 * directions, so the writer must reproduce the text exactly while the reader meets keys out of
 * constructor order. The other cases pin how nulls, unknown keys, empty collections, unknown enum
 * strings and bad input are handled.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ComputeEnvironmentOrder
import aws.sdk.kotlin.services.batch.model.ComputeResource
import aws.sdk.kotlin.services.batch.model.CrAllocationStrategy
import aws.sdk.kotlin.services.batch.model.CrType
import aws.sdk.kotlin.services.batch.model.Ec2Configuration
import aws.sdk.kotlin.services.batch.model.LaunchTemplateSpecification
import com.fasterxml.jackson.core.JsonProcessingException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ComputeDocumentsTest {
    private val resource = ComputeResource(
        allocationStrategy = CrAllocationStrategy.SPOT_CAPACITY_OPTIMIZED,
        bidPercentage = 60,
        desiredvCpus = 4,
        ec2Configuration = listOf(Ec2Configuration("ECS_AL2", "ami-1"), Ec2Configuration("ECS_AL2_NVIDIA")),
        instanceRole = "role",
        instanceTypes = listOf("m5.large", "c5.xlarge"),
        launchTemplate = LaunchTemplateSpecification(launchTemplateName = "lt", version = "\$Latest"),
        maxvCpus = 16,
        minvCpus = 0,
        subnets = listOf("subnet-1"),
        tags = mapOf("team" to "data", "env" to "prod"),
        type = CrType.SPOT,
    )
    /**
     * The key order here is the order the serializer must emit fields in, and it differs from the
     * constructor order above; ${'$'} yields a literal dollar sign so $Latest is not taken as a
     * template.
     */
    private val resourceJson = """{"type":"SPOT","allocationStrategy":"SPOT_CAPACITY_OPTIMIZED","minvCpus":0,"maxvCpus":16,""" +
        """"desiredvCpus":4,"instanceTypes":["m5.large","c5.xlarge"],"subnets":["subnet-1"],"instanceRole":"role",""" +
        """"tags":{"team":"data","env":"prod"},"bidPercentage":60,"launchTemplate":{"launchTemplateName":"lt","version":"${'$'}Latest"},""" +
        """"ec2Configuration":[{"imageType":"ECS_AL2","imageIdOverride":"ami-1"},{"imageType":"ECS_AL2_NVIDIA"}]}"""

    @Test
    fun readsComputeEnvironmentOrder() {
        assertEquals(ComputeEnvironmentOrder("ce-1", 2), read("""{"order":2,"computeEnvironment":"ce-1"}""", ::deserializeComputeEnvironmentOrderDocument))
    }

    @Test
    fun writesComputeEnvironmentOrder() {
        assertEquals("""{"order":2,"computeEnvironment":"ce-1"}""", write(ComputeEnvironmentOrder("ce-1", 2), ::serializeComputeEnvironmentOrderDocument))
    }

    @Test
    fun readsComputeResource() {
        assertEquals(resource, read(resourceJson, ::deserializeComputeResourceDocument))
    }

    @Test
    fun writesComputeResourceInFieldCallOrder() {
        assertEquals(resourceJson, write(resource, ::serializeComputeResourceDocument))
    }

    @Test
    fun dropsNullListElementsAndMapValues() {
        // Three kinds of null must vanish: a list element between strings, a null struct in a
        // list, and a null map value, leaving two subnets, one configuration and one tag.
        val json = """{"subnets":["a",null,"b"],"ec2Configuration":[null,{"imageType":"X"}],"tags":{"k":null,"j":"v"}}"""
        assertEquals(
            ComputeResource(subnets = listOf("a", "b"), ec2Configuration = listOf(Ec2Configuration("X")), tags = mapOf("j" to "v")),
            read(json, ::deserializeComputeResourceDocument),
        )
    }

    @Test
    fun skipsUnknownKeysWithNestedValues() {
        // Unknown values span nested objects, arrays of arrays, empty containers and an unknown
        // key inside the known launchTemplate; each must be skipped whole so the keys after it are
        // still read.
        val json = """{"extra":{"a":[1,{"b":null}],"c":"d"},"minvCpus":1,"more":[[],{}],""" +
            """"launchTemplate":{"unknown":{"x":[2]},"version":"1"},"maxvCpus":2}"""
        assertEquals(
            ComputeResource(minvCpus = 1, maxvCpus = 2, launchTemplate = LaunchTemplateSpecification(version = "1")),
            read(json, ::deserializeComputeResourceDocument),
        )
    }

    @Test
    fun writerLeavesOutNullsButWritesEmptyCollections() {
        val value = ComputeResource(instanceTypes = emptyList(), tags = emptyMap(), launchTemplate = LaunchTemplateSpecification(version = "2"))
        assertEquals("""{"instanceTypes":[],"tags":{},"launchTemplate":{"version":"2"}}""", write(value, ::serializeComputeResourceDocument))
    }

    @Test
    fun keepsUnrecognisedEnumValues() {
        // GPU_SPOT is no CrType constant, so it must come back as SdkUnknown holding the raw text
        // and be written out unchanged.
        val json = """{"type":"GPU_SPOT","allocationStrategy":"BEST_FIT"}"""
        val value = read(json, ::deserializeComputeResourceDocument)
        assertEquals(ComputeResource(type = CrType.SdkUnknown("GPU_SPOT"), allocationStrategy = CrAllocationStrategy.BEST_FIT), value)
        assertEquals(json, write(value, ::serializeComputeResourceDocument))
    }

    @Test
    fun failsOnWronglyTypedValues() {
        // Failing cases in turn: a quoted number, a fraction, 3000000000 (above Int.MAX_VALUE,
        // 2147483647), a number for imageId, a string for a list, an array for an object, and a
        // missing closing brace.
        for (json in listOf("""{"minvCpus":"4"}""", """{"minvCpus":4.5}""", """{"minvCpus":3000000000}""", """{"imageId":4}""",
                """{"subnets":"a"}""", """{"launchTemplate":[]}""", """{"minvCpus":1""")) {
            assertFailsWith<JsonProcessingException>(json) { read(json, ::deserializeComputeResourceDocument) }
        }
    }
}
