// Reads the document named by the argument from standard input, prints it, and prints the JSON its writer gives back.
import aws.sdk.kotlin.services.batch.transform.deserializeComputeEnvironmentOrderDocument
import aws.sdk.kotlin.services.batch.transform.deserializeComputeResourceDocument
import aws.sdk.kotlin.services.batch.transform.deserializeContainerDetailDocument
import aws.sdk.kotlin.services.batch.transform.deserializeContainerPropertiesDocument
import aws.sdk.kotlin.services.batch.transform.deserializeJobDetailDocument
import aws.sdk.kotlin.services.batch.transform.serializeComputeEnvironmentOrderDocument
import aws.sdk.kotlin.services.batch.transform.serializeComputeResourceDocument
import aws.sdk.kotlin.services.batch.transform.serializeContainerPropertiesDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlin.system.exitProcess

/**
 * Takes exactly one argument naming the shape; zero or two arguments make singleOrNull return
 * null, which falls to the else branch and its usage message.
 */
fun main(args: Array<String>) {
    // All of standard input is read before the argument is checked, so a bad argument still waits
    // for input to end.
    val json = System.`in`.readBytes()
    try {
        // ContainerDetail and JobDetail are only read and printed; the other three also go back
        // through their serializer.
        when (args.singleOrNull()) {
            "ComputeEnvironmentOrder" -> readAndWrite(json, ::deserializeComputeEnvironmentOrderDocument, ::serializeComputeEnvironmentOrderDocument)
            "ComputeResource" -> readAndWrite(json, ::deserializeComputeResourceDocument, ::serializeComputeResourceDocument)
            "ContainerProperties" -> readAndWrite(json, ::deserializeContainerPropertiesDocument, ::serializeContainerPropertiesDocument)
            "ContainerDetail" -> println(deserializeContainerDetailDocument(JsonDeserializer(json)))
            "JobDetail" -> println(deserializeJobDetailDocument(JsonDeserializer(json)))
            else -> throw IllegalArgumentException("usage: one of ComputeEnvironmentOrder, ComputeResource, ContainerProperties, ContainerDetail, JobDetail")
        }
    } catch (e: Exception) {
        // Any Exception, including the usage error and parse failures, ends here: its message goes
        // to standard error and the process exits with status 1.
        System.err.println(e.message)
        exitProcess(1)
    }
}

/**
 * Reads one value with read, prints its toString, then writes it with write into a fresh
 * JsonSerializer and prints those bytes decoded as UTF-8.
 */
private fun <T> readAndWrite(json: ByteArray, read: (Deserializer) -> T, write: (Serializer, T) -> Unit) {
    val value = read(JsonDeserializer(json))
    println(value)
    val serializer = JsonSerializer()
    write(serializer, value)
    println(serializer.toByteArray().decodeToString())
}
