package draberen.dtos.models;

import lombok.Value;

/**
 * The Excel import settings of a {@link TemplateDTO}.
 */
@Value
public class ExcelInfo {
    int sheetIndex;
    int headerRow;
    int dataStartRow;
    boolean sizeInColumn;
}
