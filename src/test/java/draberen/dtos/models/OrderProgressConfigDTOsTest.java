/*
 * Checks that Jackson reads an order progress config with a start station and an end station, each
 * giving a department and a dome role, plus the key of the order target field.
 */
package draberen.dtos.models;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

import draberen.dtos.admin_tool.AdminToolConfigDTOs.DepartmentType;
import draberen.dtos.models.OrderProgressConfigDTOs.OrderProgressConfigData;

class OrderProgressConfigDTOsTest {

    @Test
    void readsStations() throws Exception {
        // The keys x and y are unknown and the read still passes, so they are ignored at the top
        // level and inside a station; the end station has no extra key, covering both shapes.
        OrderProgressConfigData config = new ObjectMapper().readValue("{\"x\":1,"
                + "\"startStation\":{\"department\":\"CUTTING\",\"domeRole\":\"cutter\",\"y\":2},"
                + "\"endStation\":{\"department\":\"PACKING\",\"domeRole\":\"packer\"},\"orderTargetField\":\"QTY\"}",
                OrderProgressConfigData.class);
        assertEquals(DepartmentType.CUTTING, config.getStartStation().getDepartment());
        assertEquals("cutter", config.getStartStation().getDomeRole());
        assertEquals(DepartmentType.PACKING, config.getEndStation().getDepartment());
        assertEquals("packer", config.getEndStation().getDomeRole());
        assertEquals("QTY", config.getOrderTargetField());
    }
}
