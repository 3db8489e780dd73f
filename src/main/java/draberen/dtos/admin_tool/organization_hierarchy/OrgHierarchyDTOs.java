package draberen.dtos.admin_tool.organization_hierarchy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.Value;

import draberen.dtos.admin_tool.AdminToolConfigDTOs;

/**
 * Contains DTOs for the organization hierarchy.
 */
public interface OrgHierarchyDTOs {

    /**
     * A Lombok data class which is used as the building block of the Tree data structure.
     * It features all information that's needed to display the different node and associate
     * them together with their parent/child relationship.
     */
    @Getter
    @Setter
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @Builder(toBuilder = true)
    @AllArgsConstructor
    @JsonDeserialize(builder = OrgHierarchyTreeData.OrgHierarchyTreeDataBuilder.class)
    class OrgHierarchyTreeData {
        /**
         * Lombok adds null checks to the constructor and setter, so building or deserializing a
         * node without a subject throws NullPointerException.
         */
        @NonNull
        String subject; //Unique identifier of the node
        String nodeType;
        @NonNull
        String displayName; //The text that is being displayed on the screen for a particular node.
        String parentSubject; //Reference to the parent subject
        List<OrgHierarchyTreeData> children; //If there are any children for a particular node.

        /**
         * Creates a deep copy of <code>OrgHierarchyTreeData</code>
         * @return The copied object.
         */
        public OrgHierarchyTreeData copy() {
            // Recurses through the whole subtree. A leaf's null children list is copied as null.
            var copiedChildren = this.children == null ? null : this.children.stream().map(OrgHierarchyTreeData::copy).collect(Collectors.toList());
            // This goes through the constructor again, so the copy repeats the null checks on
            // subject and displayName.
            return new OrgHierarchyTreeData(this.subject, this.getNodeType(), this.getDisplayName(), this.getParentSubject(), copiedChildren);
        }

        /**
         * The empty prefix matches Lombok's builder method names (subject(...) rather than
         * withSubject(...)), so Jackson can build nodes from JSON through the builder.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrgHierarchyTreeDataBuilder {
        }
    }

    /**
     * Contains the departments and their associated stations.
     */
    @Value
    @Builder(toBuilder = true)
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrganizationStationDetails.OrganizationStationDetailsBuilder.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    class OrganizationStationDetails {
        /**
         * Because of NON_NULL, a null list is left out of serialized JSON rather than written as
         * null.
         */
        List<DepartmentStationInfo> departmentStationDetails;

        /**
         * Jackson fills the builder during deserialization, so unknown fields are skipped here as
         * well.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrganizationStationDetailsBuilder {
        }
    }

    /**
     * A department and its associated dome roles.
     */
    @Value
    @Builder(toBuilder = true)
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = DepartmentStationInfo.DepartmentStationInfoBuilder.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    class DepartmentStationInfo {
        AdminToolConfigDTOs.DepartmentType department;
        List<String> domeRoles;

        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class DepartmentStationInfoBuilder {
        }
    }
}
