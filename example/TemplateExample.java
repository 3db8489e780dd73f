/*
 * Command-line demo that binds the JSON file at the first argument to OrderTemplateDTO with
 * Jackson, then prints each view derived from it, ending with a lookup of the second argument's
 * display text.
 */
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;

import draberen.dtos.models.OrderTemplateDTO;

/** Reads an order template JSON file and prints what the library makes of it. */
public class TemplateExample {
    public static void main(String[] args) throws Exception {
        // Both arguments are required: args[0] is read here and args[1] in the last print, so a
        // missing one throws ArrayIndexOutOfBoundsException.
        OrderTemplateDTO template = new ObjectMapper().readValue(new File(args[0]), OrderTemplateDTO.class);
        System.out.println("template:         " + template);
        System.out.println("toTemplateDTO:    " + template.toTemplateDTO());
        System.out.println("orderFields:      " + template.orderFields());
        System.out.println("auxiliaryFields:  " + template.auxiliaryFields());
        System.out.println("fromDisplay(" + args[1] + "): " + template.fromDisplay(args[1]));
    }
}
