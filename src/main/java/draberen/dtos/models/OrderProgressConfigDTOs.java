/*
 * Immutable value types that Jackson reads from JSON through Lombok-generated builders: an order
 * progress configuration holds a start station, an end station and a target field name, and each
 * station is a department plus a dome role.
 */
package draberen.dtos.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import draberen.dtos.admin_tool.AdminToolConfigDTOs;

public interface OrderProgressConfigDTOs {

    @Value
	@Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = OrderProgressConfigData.OrderProgressConfigDataBuilder.class)
	@JsonIgnoreProperties(ignoreUnknown = true)
	class OrderProgressConfigData {
        /**
         * Nested JSON objects here are read through StationInfo's own builder.
         */
        StationInfo startStation;
        StationInfo endStation;
        String orderTargetField;

        /**
         * Lombok fills this empty builder, and the annotation lets Jackson call unprefixed setters
         * such as startStation(...) before build().
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderProgressConfigDataBuilder {
        }
    }

    /**
     * Null fields are left out when serialized, unlike OrderProgressConfigData.
     */
    @Value
    @Builder(toBuilder = true)
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = StationInfo.StationInfoBuilder.class)
    @JsonIgnoreProperties(ignoreUnknown = true)
    class StationInfo {
        AdminToolConfigDTOs.DepartmentType department;
        String domeRole;

        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class StationInfoBuilder {
        }
    }
}
