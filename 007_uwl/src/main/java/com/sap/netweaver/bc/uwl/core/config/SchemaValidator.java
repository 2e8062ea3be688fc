package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.UWLView;

/**
 * Validating configuration components
 */
public final class SchemaValidator {

    /**
     * If object is null then throws exception with a name
     */
    static void assertNotNull(String name, Object obj) throws UWLException {
        // The category and code are passed through unchanged to UWLException together with the
        // offending name.
        if (obj == null)
            throw new UWLException(
                    ErrorMessages.CAT_CONFIGURATION,
                    ErrorMessages.Codes.INVALID_PARAMETER,
                    name);
    }

    /**
     * Validate Item type 
     */
    public static void validate(ItemType itemType) throws UWLException {
        ItemTypeHandler.validate(itemType);
    }

    /**
     * Validate view 
     */
    public static void validate(UWLView view) throws UWLException {
        ViewHandler.validate(view);
    }
}
