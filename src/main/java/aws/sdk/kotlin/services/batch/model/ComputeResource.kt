/*
 * Holds seventeen optional settings, all defaulting to null, as an immutable data class whose
 * equals, hashCode, toString and copy cover every constructor property. Builder mirrors each
 * property as a var, and build copies their current values into a new ComputeResource, so one
 * builder can be built again after further changes.
 */
package aws.sdk.kotlin.services.batch.model

data class ComputeResource(
    val allocationStrategy: CrAllocationStrategy? = null,
    val bidPercentage: Int? = null,
    val desiredvCpus: Int? = null,
    val ec2Configuration: List<Ec2Configuration>? = null,
    val ec2KeyPair: String? = null,
    val imageId: String? = null,
    val instanceRole: String? = null,
    val instanceTypes: List<String>? = null,
    val launchTemplate: LaunchTemplateSpecification? = null,
    val maxvCpus: Int? = null,
    val minvCpus: Int? = null,
    val placementGroup: String? = null,
    val securityGroupIds: List<String>? = null,
    val spotIamFleetRole: String? = null,
    val subnets: List<String>? = null,
    val tags: Map<String, String>? = null,
    val type: CrType? = null,
) {
    class Builder {
        var allocationStrategy: CrAllocationStrategy? = null
        var bidPercentage: Int? = null
        var desiredvCpus: Int? = null
        var ec2Configuration: List<Ec2Configuration>? = null
        var ec2KeyPair: String? = null
        var imageId: String? = null
        var instanceRole: String? = null
        var instanceTypes: List<String>? = null
        var launchTemplate: LaunchTemplateSpecification? = null
        var maxvCpus: Int? = null
        var minvCpus: Int? = null
        var placementGroup: String? = null
        var securityGroupIds: List<String>? = null
        var spotIamFleetRole: String? = null
        var subnets: List<String>? = null
        var tags: Map<String, String>? = null
        var type: CrType? = null

        /**
         * Arguments are passed by position, so they must follow the constructor order; several
         * neighbours share a type (String?, List<String>?, Int?), and swapping maxvCpus with
         * minvCpus would compile and silently exchange the values.
         */
        fun build(): ComputeResource = ComputeResource(
            allocationStrategy, bidPercentage, desiredvCpus, ec2Configuration, ec2KeyPair, imageId,
            instanceRole, instanceTypes, launchTemplate, maxvCpus, minvCpus, placementGroup, securityGroupIds,
            spotIamFleetRole, subnets, tags, type,
        )
    }
}
