/*
 * Holds one factory's order template: its fields, key lists, optional Excel layout, zone and
 * progress config, built through a Lombok builder that Jackson also uses to deserialize. Callers
 * filter fields by type (BCTX or AUXILIARY), match them by display text, or look them up by key.
 * Key lookups go through a map built from the fields list on first use and reused afterwards.
 * toTemplateDTO converts the template into a TemplateDTO with a fixed ID field added.
 */
package draberen.dtos.models;

import static java.lang.String.format;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.SneakyThrows;
import lombok.ToString;
import draberen.dtos.factory_config.TemplateObjects;
import draberen.dtos.factory_config.TemplateObjects.FieldKey;
import draberen.dtos.factory_config.TemplateObjects.FixedFieldKey;
import draberen.dtos.models.OrderProgressConfigDTOs.OrderProgressConfigData;
import draberen.dtos.order.OrderExcelInfo;
import draberen.dtos.order.OrderTemplateField;

@Getter
@AllArgsConstructor
@Builder
@EqualsAndHashCode
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = OrderTemplateDTO.OrderTemplateDTOBuilder.class)
public final class OrderTemplateDTO {
  private final String factoryId;
  private final String templateId;
  private final List<FieldKey> orderIds;
  private final List<OrderTemplateField> fields;
  /**
   * Builder.Default keeps this null when the builder or JSON omits it, which toTemplateDTO checks
   * before copying the Excel settings.
   */
  @Builder.Default private final OrderExcelInfo excelInfo = null;
  private final String zoneId;

  @Builder.Default
  private final OrderProgressConfigData orderProgressConfigData = null;

  private final List<FieldKey> orderHierarchy;

  /**
   * Not set by the constructor or builder because it has an initializer, so every instance starts
   * with its own empty map. It is kept out of JSON, equals, hashCode and toString.
   */
  @JsonIgnore
  @EqualsAndHashCode.Exclude
  @ToString.Exclude
  private final Map<FieldKey, OrderTemplateField> fieldKeyTemplateFieldMap = new HashMap<>();

  /**
   * Copies the four Excel settings only when present, so a template without Excel info yields a
   * null ExcelInfo. The ID field is built fresh on each call, and fields is passed through as the
   * same list.
   */
  public TemplateDTO toTemplateDTO() {
    ExcelInfo excelInfo = null;
    if (this.excelInfo != null) {
      excelInfo =
          new ExcelInfo(
              this.excelInfo.getSheetIndex(),
              this.excelInfo.getHeaderRow(),
              this.excelInfo.getDataStartRow(),
              this.excelInfo.isSizeInColumn());
    }

    return new TemplateDTO(
        zoneId,
        factoryId,
        new OrderTemplateField(
            FixedFieldKey.ID,
            "Order Item ID",
            TemplateObjects.TFieldType.ID,
            TemplateObjects.TDataType.STRING,
            -1,
            -1),
        excelInfo,
        fields);
  }

  /**
   * Keeps only BCTX fields, in their original list order.
   */
  public List<OrderTemplateField> orderFields() {
    return this.fields.stream()
        .filter(field -> field.getFieldType().equals(TemplateObjects.TFieldType.BCTX))
        .collect(Collectors.toList());
  }

  public List<OrderTemplateField> auxiliaryFields() {
    return this.fields.stream()
        .filter(field -> field.getFieldType().equals(TemplateObjects.TFieldType.AUXILIARY))
        .collect(Collectors.toList());
  }

  /**
   * Matching ignores case and the first hit in list order wins, so duplicate display names resolve
   * to the earlier field.
   */
  public Optional<OrderTemplateField> fromDisplay(String display) {
    return this.fields.stream().filter(field -> field.getDisplay().equalsIgnoreCase(display)).findFirst();
  }

  @NotNull
  @SneakyThrows
  public OrderTemplateField findTemplateField(FieldKey fieldKey) {
    // SneakyThrows lets this checked Exception escape although the method declares no throws
    // clause.
    return findTemplateFieldOpt(fieldKey).orElseThrow(
        () -> new Exception(format("Missing fieldKey: %s in the template for factoryId: %s", fieldKey, this.factoryId)));
  }

  @NotNull
  public Optional<OrderTemplateField> findTemplateFieldOpt(FieldKey fieldKey) {
    return Optional.ofNullable(getFieldKeyTemplateFieldMap().get(fieldKey));
  }

  // Lazily indexes the template fields by key on first access.
  public Map<FieldKey, OrderTemplateField> getFieldKeyTemplateFieldMap() {
    // An empty map means not yet built, so an empty fields list is re-indexed on every call.
    // Duplicate keys make Collectors.toMap throw IllegalStateException, leaving the map unfilled.
    if (this.fieldKeyTemplateFieldMap.isEmpty()) {
      this.fieldKeyTemplateFieldMap.putAll(
          fields.stream()
              .collect(
                  Collectors.toMap(
                      OrderTemplateField::getKey, orderTemplateField -> orderTemplateField)));
    }
    return this.fieldKeyTemplateFieldMap;
  }

  /**
   * Lombok fills in this builder's body. withPrefix "" makes Jackson call setters named after the
   * fields, and unknown JSON properties are skipped.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
  public static class OrderTemplateDTOBuilder {}
}
