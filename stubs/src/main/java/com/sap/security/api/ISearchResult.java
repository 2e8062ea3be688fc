/* Stand-in for the user-management API (com.sap.security.api): the unique IDs a search found. */
package com.sap.security.api;

import java.util.Iterator;

public interface ISearchResult extends Iterator {
}
