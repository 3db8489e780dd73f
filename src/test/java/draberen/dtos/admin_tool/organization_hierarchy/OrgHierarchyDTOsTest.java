/*
 * Checks how Jackson binds the organization hierarchy DTOs: a tree of nodes linked by subject and
 * parentSubject, station details grouped by department, and the deep copy of a tree. Each test
 * reads hand-written JSON with the one shared mapper and asserts through the getters.
 */
package draberen.dtos.admin_tool.organization_hierarchy;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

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
        // A node with no subject must fail to map, so subject is required on read.
        assertThrows(JsonMappingException.class, () -> MAPPER.readValue("{\"displayName\":\"A\"}", OrgHierarchyTreeData.class));
    }

    @Test
    void readsStationDetailsAndLeavesNullListOut() throws Exception {
        // The unknown keys x and y are skipped both at the outer level and inside a department
        // entry; the read does not fail on them.
        OrganizationStationDetails details = MAPPER.readValue("{\"x\":1,\"departmentStationDetails\":"
                + "[{\"department\":\"SEWING\",\"domeRoles\":[\"sewer\"],\"y\":2}]}", OrganizationStationDetails.class);
        assertEquals(DepartmentType.SEWING, details.getDepartmentStationDetails().get(0).getDepartment());
        assertEquals("sewer", details.getDepartmentStationDetails().get(0).getDomeRoles().get(0));
        // A builder with nothing set writes as an empty object, so null fields, the list included,
        // are left out of the JSON.
        assertEquals("{}", MAPPER.writeValueAsString(OrganizationStationDetails.builder().build()));
    }

    @Test
    void copiesTreeWithLeavesWithoutChildren() throws Exception {
        // Three levels a, b and c, where c has no children key and so reads with a null list.
        OrgHierarchyTreeData tree = MAPPER.readValue("{\"subject\":\"a\",\"displayName\":\"A\",\"children\":[{\"subject\":\"b\","
                + "\"displayName\":\"B\",\"parentSubject\":\"a\",\"children\":[{\"subject\":\"c\",\"displayName\":\"C\",\"parentSubject\":\"b\"}]}]}",
                OrgHierarchyTreeData.class);
        OrgHierarchyTreeData copy = tree.copy();
        // Equal JSON text shows the copy keeps every field on every level.
        assertEquals(MAPPER.writeValueAsString(tree), MAPPER.writeValueAsString(copy));
        // The copy keeps a null children list null and does not replace it with an empty one.
        assertNull(copy.getChildren().get(0).getChildren().get(0).getChildren());

        // Renaming the copy and replacing a child's list must leave the source unchanged, which
        // shows the copy is deep for the nodes and the child lists.
        copy.setDisplayName("Z");
        copy.getChildren().get(0).setChildren(new ArrayList<>());
        assertEquals("A", tree.getDisplayName());
        assertEquals("c", tree.getChildren().get(0).getChildren().get(0).getSubject());
        // The same null-children rule holds for a root built with no children.
        assertNull(OrgHierarchyTreeData.builder().subject("x").displayName("X").build().copy().getChildren());
    }
}
