/*
 * Holds twenty-six optional properties, each defaulting to null, so any field a builder never sets
 * stays null. The nested types (KeyValuePair, LinuxParameters, LogConfiguration, MountPoint and
 * others) are themselves data classes, so equality and toString descend through them. Builder is
 * the mutable form filled one field at a time, and build then produces the immutable value.
 */
package aws.sdk.kotlin.services.batch.model

/**
 * Compared with ContainerProperties it adds containerInstanceArn, exitCode, logStreamName,
 * networkInterfaces, reason and taskArn; the other twenty properties match it in name and type.
 */
data class ContainerDetail(
    val command: List<String>? = null,
    val containerInstanceArn: String? = null,
    val environment: List<KeyValuePair>? = null,
    val executionRoleArn: String? = null,
    val exitCode: Int? = null,
    val fargatePlatformConfiguration: FargatePlatformConfiguration? = null,
    val image: String? = null,
    val instanceType: String? = null,
    val jobRoleArn: String? = null,
    val linuxParameters: LinuxParameters? = null,
    val logConfiguration: LogConfiguration? = null,
    val logStreamName: String? = null,
    val memory: Int? = null,
    val mountPoints: List<MountPoint>? = null,
    val networkConfiguration: NetworkConfiguration? = null,
    val networkInterfaces: List<NetworkInterface>? = null,
    val privileged: Boolean? = null,
    val readonlyRootFilesystem: Boolean? = null,
    val reason: String? = null,
    val resourceRequirements: List<ResourceRequirement>? = null,
    val secrets: List<Secret>? = null,
    val taskArn: String? = null,
    val ulimits: List<Ulimit>? = null,
    val user: String? = null,
    val vcpus: Int? = null,
    val volumes: List<Volume>? = null,
) {
    /**
     * Every var starts null and may be set in any order and more than once; only the value held
     * when build runs is kept.
     */
    class Builder {
        var command: List<String>? = null
        var containerInstanceArn: String? = null
        var environment: List<KeyValuePair>? = null
        var executionRoleArn: String? = null
        var exitCode: Int? = null
        var fargatePlatformConfiguration: FargatePlatformConfiguration? = null
        var image: String? = null
        var instanceType: String? = null
        var jobRoleArn: String? = null
        var linuxParameters: LinuxParameters? = null
        var logConfiguration: LogConfiguration? = null
        var logStreamName: String? = null
        var memory: Int? = null
        var mountPoints: List<MountPoint>? = null
        var networkConfiguration: NetworkConfiguration? = null
        var networkInterfaces: List<NetworkInterface>? = null
        var privileged: Boolean? = null
        var readonlyRootFilesystem: Boolean? = null
        var reason: String? = null
        var resourceRequirements: List<ResourceRequirement>? = null
        var secrets: List<Secret>? = null
        var taskArn: String? = null
        var ulimits: List<Ulimit>? = null
        var user: String? = null
        var vcpus: Int? = null
        var volumes: List<Volume>? = null

        /**
         * Positional arguments must match the constructor order exactly; privileged and
         * readonlyRootFilesystem are both Boolean?, and many neighbours are String?, so a
         * misplaced argument would still compile.
         */
        fun build(): ContainerDetail = ContainerDetail(
            command, containerInstanceArn, environment, executionRoleArn, exitCode,
            fargatePlatformConfiguration, image, instanceType, jobRoleArn, linuxParameters, logConfiguration,
            logStreamName, memory, mountPoints, networkConfiguration, networkInterfaces, privileged,
            readonlyRootFilesystem, reason, resourceRequirements, secrets, taskArn, ulimits, user, vcpus,
            volumes,
        )
    }
}
