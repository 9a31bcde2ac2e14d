/*
 * Reads one JSON object into a JobDetail. It first builds one field descriptor per JSON member
 * name and registers them all in an object descriptor. It then loops over the members the
 * deserializer reports and assigns each to a JobDetail.Builder. Nested structures are handed to
 * other document deserializers along with the same deserializer, so the read position advances in
 * step. Lists and maps are gathered entry by entry and null entries are dropped. Unknown members
 * are skipped, and the builder is turned into the result once the object ends.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.JobDetail
import aws.sdk.kotlin.services.batch.model.JobStatus
import aws.sdk.kotlin.services.batch.model.PlatformCapability
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer must be positioned at a JSON object, and this call consumes that whole value. A
 * member missing from the input is never assigned on the builder.
 */
fun deserializeJobDetailDocument(deserializer: Deserializer): JobDetail {
  val builder = JobDetail.Builder()
  // Each descriptor pairs a SerialKind with the exact JSON member name. If a name does not match
  // the wire spelling, such as "arrayProperties", that member falls through to skipValue and is
  // lost.
  val ARRAYPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("arrayProperties"))
  val ATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("attempts"))
  val CONTAINER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("container"))
  val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("createdAt"))
  val DEPENDSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dependsOn"))
  val JOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobArn"))
  val JOBDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobDefinition"))
  val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobId"))
  val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobName"))
  val JOBQUEUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobQueue"))
  val NODEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nodeDetails"))
  val NODEPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nodeProperties"))
  val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("parameters"))
  val PLATFORMCAPABILITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("platformCapabilities"))
  val PROPAGATETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("propagateTags"))
  val RETRYSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("retryStrategy"))
  val SCHEDULINGPRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("schedulingPriority"))
  val SHAREIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("shareIdentifier"))
  val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("startedAt"))
  val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
  val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
  val STOPPEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("stoppedAt"))
  val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
  val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("timeout"))
  // The when below matches on each descriptor's index within this object descriptor, so any field
  // tested there must also be registered here.
  val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ARRAYPROPERTIES_DESCRIPTOR)
    field(ATTEMPTS_DESCRIPTOR)
    field(CONTAINER_DESCRIPTOR)
    field(CREATEDAT_DESCRIPTOR)
    field(DEPENDSON_DESCRIPTOR)
    field(JOBARN_DESCRIPTOR)
    field(JOBDEFINITION_DESCRIPTOR)
    field(JOBID_DESCRIPTOR)
    field(JOBNAME_DESCRIPTOR)
    field(JOBQUEUE_DESCRIPTOR)
    field(NODEDETAILS_DESCRIPTOR)
    field(NODEPROPERTIES_DESCRIPTOR)
    field(PARAMETERS_DESCRIPTOR)
    field(PLATFORMCAPABILITIES_DESCRIPTOR)
    field(PROPAGATETAGS_DESCRIPTOR)
    field(RETRYSTRATEGY_DESCRIPTOR)
    field(SCHEDULINGPRIORITY_DESCRIPTOR)
    field(SHAREIDENTIFIER_DESCRIPTOR)
    field(STARTEDAT_DESCRIPTOR)
    field(STATUS_DESCRIPTOR)
    field(STATUSREASON_DESCRIPTOR)
    field(STOPPEDAT_DESCRIPTOR)
    field(TAGS_DESCRIPTOR)
    field(TIMEOUT_DESCRIPTOR)
  }

  deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
    // findNextFieldIndex yields a registered field's index, or null at the end of the object, or
    // some other value for an unrecognised member. Each branch must consume exactly one value so
    // that the next call lands on the following member.
    loop@while (true) {
      when(findNextFieldIndex()) {
        // A member that appears twice is assigned twice, so the later value wins and nothing is
        // merged.
        ARRAYPROPERTIES_DESCRIPTOR.index -> builder.arrayProperties = deserializeArrayPropertiesDetailDocument(deserializer)
        // A null element is stepped over with deserializeNull and then dropped, so the JSON array
        // [a, null, b] yields a two-element list.
        ATTEMPTS_DESCRIPTOR.index -> builder.attempts = buildList {
          deserializer.deserializeList(ATTEMPTS_DESCRIPTOR) {
            while (hasNextElement()) {
              val el0 = if (nextHasValue()) { deserializeAttemptDetailDocument(deserializer) } else { deserializeNull(); null }
              if (el0 != null) { add(el0) }
            }
          }
        }
        CONTAINER_DESCRIPTOR.index -> builder.container = deserializeContainerDetailDocument(deserializer)
        // createdAt, startedAt and stoppedAt are read as JSON numbers into Long, not parsed from
        // text.
        CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeLong()
        DEPENDSON_DESCRIPTOR.index -> builder.dependsOn = buildList {
          deserializer.deserializeList(DEPENDSON_DESCRIPTOR) {
            while (hasNextElement()) {
              val el0 = if (nextHasValue()) { deserializeJobDependencyDocument(deserializer) } else { deserializeNull(); null }
              if (el0 != null) { add(el0) }
            }
          }
        }
        JOBARN_DESCRIPTOR.index -> builder.jobArn = deserializeString()
        JOBDEFINITION_DESCRIPTOR.index -> builder.jobDefinition = deserializeString()
        JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
        JOBNAME_DESCRIPTOR.index -> builder.jobName = deserializeString()
        JOBQUEUE_DESCRIPTOR.index -> builder.jobQueue = deserializeString()
        NODEDETAILS_DESCRIPTOR.index -> builder.nodeDetails = deserializeNodeDetailsDocument(deserializer)
        NODEPROPERTIES_DESCRIPTOR.index -> builder.nodeProperties = deserializeNodePropertiesDocument(deserializer)
        // A null value is consumed but never put, so {"x": null, "y": "1"} yields a map holding
        // only y. A repeated key keeps its last value because put overwrites.
        PARAMETERS_DESCRIPTOR.index -> builder.parameters = buildMap {
          deserializer.deserializeMap(PARAMETERS_DESCRIPTOR) {
            while (hasNextEntry()) {
              val key0 = key()
              val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
              if (value0 != null) { put(key0, value0) }
            }
          }
        }
        PLATFORMCAPABILITIES_DESCRIPTOR.index -> builder.platformCapabilities = buildList {
          deserializer.deserializeList(PLATFORMCAPABILITIES_DESCRIPTOR) {
            while (hasNextElement()) {
              // Each string passes through PlatformCapability.fromValue, so the list holds those
              // values rather than raw text. Null entries are dropped as in attempts.
              val el0 = if (nextHasValue()) { PlatformCapability.fromValue(deserializeString()) } else { deserializeNull(); null }
              if (el0 != null) { add(el0) }
            }
          }
        }
        PROPAGATETAGS_DESCRIPTOR.index -> builder.propagateTags = deserializeBoolean()
        RETRYSTRATEGY_DESCRIPTOR.index -> builder.retryStrategy = deserializeRetryStrategyDocument(deserializer)
        // schedulingPriority is read as an Int, while the timestamps above are read as Long.
        SCHEDULINGPRIORITY_DESCRIPTOR.index -> builder.schedulingPriority = deserializeInt()
        SHAREIDENTIFIER_DESCRIPTOR.index -> builder.shareIdentifier = deserializeString()
        STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeLong()
        // The raw string is mapped through JobStatus.fromValue before it is stored.
        STATUS_DESCRIPTOR.index -> builder.status = JobStatus.fromValue(deserializeString())
        STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
        STOPPEDAT_DESCRIPTOR.index -> builder.stoppedAt = deserializeLong()
        // tags follows the same rules as parameters: an entry with a null value is left out, and a
        // later duplicate key replaces an earlier one.
        TAGS_DESCRIPTOR.index -> builder.tags = buildMap {
          deserializer.deserializeMap(TAGS_DESCRIPTOR) {
            while (hasNextEntry()) {
              val key0 = key()
              val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
              if (value0 != null) { put(key0, value0) }
            }
          }
        }
        TIMEOUT_DESCRIPTOR.index -> builder.timeout = deserializeJobTimeoutDocument(deserializer)
        // null is the only way out of the loop. The else branch discards members not registered
        // above, so extra fields in the response do not stop parsing.
        null -> break@loop
        else -> skipValue()
      }
    }
  }

  // build runs only after deserializeStruct has read the whole object, so every member present has
  // already been applied.
  return builder.build()
}
