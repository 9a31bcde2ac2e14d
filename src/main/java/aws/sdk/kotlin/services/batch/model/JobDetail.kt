/*
 * Holds twenty-four optional properties, all defaulting to null, and nests other data classes:
 * ArrayPropertiesDetail, lists of AttemptDetail and JobDependency, ContainerDetail, NodeDetails,
 * NodeProperties, RetryStrategy and JobTimeout. Status is the JobStatus sealed type and
 * platformCapabilities a list of PlatformCapability, so unrecognised strings made through
 * fromValue survive as SdkUnknown values. Builder fills fields one by one and build makes the
 * immutable result.
 */
package aws.sdk.kotlin.services.batch.model

/**
 * Two JobDetail values are equal only when all twenty-four properties are equal, with nested lists
 * and maps compared element by element.
 */
data class JobDetail(
    val arrayProperties: ArrayPropertiesDetail? = null,
    val attempts: List<AttemptDetail>? = null,
    val container: ContainerDetail? = null,
    val createdAt: Long? = null,
    val dependsOn: List<JobDependency>? = null,
    val jobArn: String? = null,
    val jobDefinition: String? = null,
    val jobId: String? = null,
    val jobName: String? = null,
    val jobQueue: String? = null,
    val nodeDetails: NodeDetails? = null,
    val nodeProperties: NodeProperties? = null,
    val parameters: Map<String, String>? = null,
    val platformCapabilities: List<PlatformCapability>? = null,
    val propagateTags: Boolean? = null,
    val retryStrategy: RetryStrategy? = null,
    val schedulingPriority: Int? = null,
    val shareIdentifier: String? = null,
    val startedAt: Long? = null,
    val status: JobStatus? = null,
    val statusReason: String? = null,
    val stoppedAt: Long? = null,
    val tags: Map<String, String>? = null,
    val timeout: JobTimeout? = null,
) {
    /**
     * Every var starts null; whatever a caller leaves unset stays null in the built JobDetail.
     */
    class Builder {
        var arrayProperties: ArrayPropertiesDetail? = null
        var attempts: List<AttemptDetail>? = null
        var container: ContainerDetail? = null
        var createdAt: Long? = null
        var dependsOn: List<JobDependency>? = null
        var jobArn: String? = null
        var jobDefinition: String? = null
        var jobId: String? = null
        var jobName: String? = null
        var jobQueue: String? = null
        var nodeDetails: NodeDetails? = null
        var nodeProperties: NodeProperties? = null
        var parameters: Map<String, String>? = null
        var platformCapabilities: List<PlatformCapability>? = null
        var propagateTags: Boolean? = null
        var retryStrategy: RetryStrategy? = null
        var schedulingPriority: Int? = null
        var shareIdentifier: String? = null
        var startedAt: Long? = null
        var status: JobStatus? = null
        var statusReason: String? = null
        var stoppedAt: Long? = null
        var tags: Map<String, String>? = null
        var timeout: JobTimeout? = null

        /**
         * Arguments are positional and must keep constructor order; createdAt, startedAt and
         * stoppedAt are all Long?, and parameters and tags are both Map<String, String>?, so
         * swapping them would still compile.
         */
        fun build(): JobDetail = JobDetail(
            arrayProperties, attempts, container, createdAt, dependsOn, jobArn, jobDefinition, jobId, jobName,
            jobQueue, nodeDetails, nodeProperties, parameters, platformCapabilities, propagateTags,
            retryStrategy, schedulingPriority, shareIdentifier, startedAt, status, statusReason, stoppedAt,
            tags, timeout,
        )
    }
}
