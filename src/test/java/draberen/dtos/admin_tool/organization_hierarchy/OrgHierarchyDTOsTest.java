package draberen.dtos.admin_tool.organization_hierarchy;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

import draberen.dtos.admin_tool.AdminToolConfigDTOs.DepartmentType;
import draberen.dtos.admin_tool.organization_hierarchy.OrgHierarchyDTOs.OrgHierarchyTreeData;
import draberen.dtos.admin_tool.organization_hierarchy.OrgHierarchyDTOs.OrganizationStationDetails;

class OrgHierarchyDTOsTest {
    static final ObjectMapper MAPPER = new ObjectMapper();

    @Test
    void readsTreeAndRefusesNodeWithoutSubject() throws Exception {
        OrgHierarchyTreeData tree = MAPPER.readValue("{\"subject\":\"a\",\"displayName\":\"A\","
                + "\"children\":[{\"subject\":\"b\",\"displayName\":\"B\",\"parentSubject\":\"a\"}]}", OrgHierarchyTreeData.class);
        assertEquals("a", tree.getSubject());
        assertEquals("B", tree.getChildren().get(0).getDisplayName());
        assertEquals("a", tree.getChildren().get(0).getParentSubject());
        assertThrows(JsonMappingException.class, () -> MAPPER.readValue("{\"displayName\":\"A\"}", OrgHierarchyTreeData.class));
    }

    @Test
    void readsStationDetailsAndLeavesNullListOut() throws Exception {
        OrganizationStationDetails details = MAPPER.readValue("{\"x\":1,\"departmentStationDetails\":"
                + "[{\"department\":\"SEWING\",\"domeRoles\":[\"sewer\"],\"y\":2}]}", OrganizationStationDetails.class);
        assertEquals(DepartmentType.SEWING, details.getDepartmentStationDetails().get(0).getDepartment());
        assertEquals("sewer", details.getDepartmentStationDetails().get(0).getDomeRoles().get(0));
        assertEquals("{}", MAPPER.writeValueAsString(OrganizationStationDetails.builder().build()));
    }
}
