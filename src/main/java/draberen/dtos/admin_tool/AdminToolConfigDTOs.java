package draberen.dtos.admin_tool;

/**
 * Contains DTOs for the admin tool's configuration.
 */
public interface AdminToolConfigDTOs {

    /**
     * The departments of the factory floor that stations belong to.
     */
    enum DepartmentType {
        CUTTING,
        SEWING,
        FINISHING,
        PACKING
    }
}
