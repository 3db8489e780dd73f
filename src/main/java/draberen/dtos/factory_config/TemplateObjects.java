package draberen.dtos.factory_config;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Value;

/**
 * Contains the building blocks of a factory's order template.
 */
public interface TemplateObjects {

    /**
     * The key of a template field. Equal by its content, and carried in JSON as its plain string.
     */
    @Value
    class FieldKey {
        @JsonValue
        String key;

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        public FieldKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /**
     * Keys of the fields every template has.
     */
    interface FixedFieldKey {
        FieldKey ID = new FieldKey("ID");
    }

    enum TFieldType {
        ID,
        BCTX,
        AUXILIARY
    }

    enum TDataType {
        STRING
    }
}
