/*
 * Checks the ContainerProperties and ContainerDetail document readers and writers against literal
 * JSON through the helpers in Json.kt. The properties fixture and its text are used in both
 * directions, so the key order of propertiesJson fixes the order in which the ContainerProperties
 * writer emits fields, nested sub-documents such as volumes, mount points and log configuration
 * included. Further cases pin that explicit nulls read as absent members, that ContainerDetail
 * reading drops null list elements and members outside the expected objects, and that a quoted
 * boolean is rejected.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ContainerDetail
import aws.sdk.kotlin.services.batch.model.ContainerProperties
import aws.sdk.kotlin.services.batch.model.FargatePlatformConfiguration
import aws.sdk.kotlin.services.batch.model.KeyValuePair
import aws.sdk.kotlin.services.batch.model.LinuxParameters
import aws.sdk.kotlin.services.batch.model.LogConfiguration
import aws.sdk.kotlin.services.batch.model.MountPoint
import aws.sdk.kotlin.services.batch.model.NetworkConfiguration
import aws.sdk.kotlin.services.batch.model.NetworkInterface
import aws.sdk.kotlin.services.batch.model.ResourceRequirement
import aws.sdk.kotlin.services.batch.model.Secret
import aws.sdk.kotlin.services.batch.model.Ulimit
import aws.sdk.kotlin.services.batch.model.Volume
import com.fasterxml.jackson.core.JsonProcessingException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ContainerDocumentsTest {
    private val properties = ContainerProperties(
        command = listOf("echo", "hi"),
        environment = listOf(KeyValuePair("K", "V")),
        fargatePlatformConfiguration = FargatePlatformConfiguration("LATEST"),
        image = "busybox",
        linuxParameters = LinuxParameters(initProcessEnabled = true, sharedMemorySize = 64),
        logConfiguration = LogConfiguration("awslogs", mapOf("group" to "g"), listOf(Secret("token", "arn:secret"))),
        memory = 512,
        mountPoints = listOf(MountPoint("/data", false, "vol")),
        networkConfiguration = NetworkConfiguration("ENABLED"),
        privileged = false,
        resourceRequirements = listOf(ResourceRequirement("GPU", "1")),
        ulimits = listOf(Ulimit(hardLimit = 1024, name = "nofile", softLimit = 512)),
        vcpus = 2,
        volumes = listOf(Volume("vol")),
    )
    /**
     * privileged and readOnly are false rather than null, so they must appear in the text; the
     * writer leaves out only null members.
     */
    private val propertiesJson = """{"image":"busybox","vcpus":2,"memory":512,"command":["echo","hi"],"volumes":[{"name":"vol"}],""" +
        """"environment":[{"name":"K","value":"V"}],"mountPoints":[{"containerPath":"/data","readOnly":false,"sourceVolume":"vol"}],""" +
        """"privileged":false,"ulimits":[{"hardLimit":1024,"name":"nofile","softLimit":512}],""" +
        """"resourceRequirements":[{"type":"GPU","value":"1"}],"linuxParameters":{"initProcessEnabled":true,"sharedMemorySize":64},""" +
        """"logConfiguration":{"logDriver":"awslogs","options":{"group":"g"},"secretOptions":[{"name":"token","valueFrom":"arn:secret"}]},""" +
        """"networkConfiguration":{"assignPublicIp":"ENABLED"},"fargatePlatformConfiguration":{"platformVersion":"LATEST"}}"""

    @Test
    fun readsContainerProperties() {
        assertEquals(properties, read(propertiesJson, ::deserializeContainerPropertiesDocument))
    }

    @Test
    fun writesContainerPropertiesInFieldCallOrder() {
        assertEquals(propertiesJson, write(properties, ::serializeContainerPropertiesDocument))
    }

    @Test
    fun readsContainerDetail() {
        // The expected LinuxParameters carries only maxSwap and swappiness, so the devices array
        // is not read into it; the trailing null in networkInterfaces must be dropped, leaving one
        // interface, and exitCode 0 must be kept as a value.
        val json = """{"taskArn":"arn:task","exitCode":0,"reason":"done","command":["run"],"secrets":[{"name":"s","valueFrom":"v"}],""" +
            """"networkInterfaces":[{"attachmentId":"a-1","privateIpv4Address":"10.0.0.1"},null],""" +
            """"linuxParameters":{"maxSwap":0,"swappiness":60,"devices":[{"hostPath":"/dev/x"}]},"logStreamName":"stream","vcpus":1}"""
        assertEquals(
            ContainerDetail(
                command = listOf("run"),
                exitCode = 0,
                linuxParameters = LinuxParameters(maxSwap = 0, swappiness = 60),
                logStreamName = "stream",
                networkInterfaces = listOf(NetworkInterface(attachmentId = "a-1", privateIpv4Address = "10.0.0.1")),
                reason = "done",
                secrets = listOf(Secret("s", "v")),
                taskArn = "arn:task",
                vcpus = 1,
            ),
            read(json, ::deserializeContainerDetailDocument),
        )
    }

    @Test
    fun readsNullMembersAsAbsent() {
        // Nulls on a string member, an object member and a list member all read as if the key were
        // absent, so only vcpus survives.
        val json = """{"image":null,"linuxParameters":null,"volumes":null,"vcpus":1}"""
        assertEquals(ContainerProperties(vcpus = 1), read(json, ::deserializeContainerPropertiesDocument))
    }

    @Test
    fun failsOnWronglyTypedBoolean() {
        // The string "true" must be rejected rather than converted to a boolean.
        assertFailsWith<JsonProcessingException> { read("""{"privileged":"true"}""", ::deserializeContainerPropertiesDocument) }
    }
}
