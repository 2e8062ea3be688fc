/*
 * Fills the option lists of a Web Dynpro personalization screen and selects the current choice in
 * each one. Every load method gets the modifiable simple type of one context attribute, clears its
 * value set and puts key and display-text pairs, with most texts localized through TextMessageKey
 * for the stored locale. It then writes the chosen key to the shared control element through
 * setDefaultValue, which falls back to a fixed default when the current setting is null or blank.
 * The methods don't depend on each other, and calling one again rebuilds its list from scratch.
 */
package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class PersonalizeContextLoadHelper implements Serializable {
	private static final long serialVersionUID = -5405500864914530515L;
	private final IWDContext wdContext;
	private final Locale locale;
	/**
	 * Receives the selected key of every list that goes through setDefaultValue, and the Boolean
	 * value written by loadHeaderFooter, so each attribute name passed in must exist on this
	 * element.
	 */
	private final NodeElement controlElement;
	/**
	 * The row-size constants serve as both key and display text in loadRowSizeValues.
	 */
	private static final String ROW_50 = "50";
	private static final String ROW_40 = "40";
	private static final String ROW_30 = "30";
	private static final String ROW_25 = "25";
	private static final String ROW_20 = "20";
	private static final String ROW_15 = "15";
	private static final String ROW_10 = "10";
	private static final String ROW_5 = "5";

	private static Location location = Location.getLocation(PersonalizeContextLoadHelper.class.getName());
	/**
	 * Read once when the instance is built, so a later change of the trace severity does not
	 * affect an existing helper.
	 */
	private final boolean bTraceDebug = location.beDebug();

	public PersonalizeContextLoadHelper(IWDContext wdContext, NodeElement controlElement,Locale locale) {

		this.wdContext = wdContext;
		this.locale = locale;
		this.controlElement = controlElement;
	}

	public void loadDataTypesDates(String currentSetting) {

		// The type comes from the fixed path "Controls.dataType", while the selection is written
		// to "dataType" on the control element, so the two names have to stay in step.
		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf("Controls.dataType");

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		// Clearing first keeps a repeated call from leaving entries of an earlier load in the
		// list.
		values.clear();
		values.put("date", TextMessageKey.TYPE_DATE.getTextMessage(locale));
		values.put("datetime", TextMessageKey.TYPE_DATETIME.getTextMessage(locale));
		values.put("time", TextMessageKey.TYPE_TIME.getTextMessage(locale));
		setDefaultValue("dataType", currentSetting, "date");
	}

	public void loadDateFormats(String currentSetting) {

		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf("Controls.dateFormat");

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		values.put("default", TextMessageKey.DATE_FORMAT_DEFAULT.getTextMessage(locale));
		values.put("short", TextMessageKey.DATE_FORMAT_SHORT.getTextMessage(locale));
		values.put("medium", TextMessageKey.DATE_FORMAT_MEDIUM.getTextMessage(locale));
		values.put("long", TextMessageKey.DATE_FORMAT_LONG.getTextMessage(locale));
		values.put("full", TextMessageKey.DATE_FORMAT_FULL.getTextMessage(locale));
		setDefaultValue("dateFormat", currentSetting, "medium");
	}

	public void loadFilterOperator(String key, String attributeKey, String currentSetting) {

		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		values.put("true", TextMessageKey.LOGIC_OR.getTextMessage(locale));
		values.put("false", TextMessageKey.LOGIC_AND.getTextMessage(locale));
		// The keys are the strings "true" for OR and "false" for AND, and a missing setting
		// selects "true", so OR is the default.
		setDefaultValue(attributeKey, currentSetting, "true");
	}

	public void loadVAlignment(String currentSetting) {

		ISimpleTypeModifiable myType = wdContext.getModifiableTypeOf("Controls.vAlignment");

		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		values.put("BASELINE", TextMessageKey.ALIGN_BASELINE.getTextMessage(locale));
		values.put("BOTTOM", TextMessageKey.ALIGN_BOTTOM.getTextMessage(locale));
		values.put("MIDDLE", TextMessageKey.ALIGN_MIDDLE.getTextMessage(locale));
		values.put("TOP", TextMessageKey.ALIGN_TOP.getTextMessage(locale));

		setDefaultValue("vAlignment", currentSetting, "BASELINE");
	}

	public void loadHAlignment(String currentSetting) {

		ISimpleTypeModifiable myType = wdContext.getModifiableTypeOf("Controls.hAlignment");

		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		values.put("CENTER", TextMessageKey.ALIGN_CENTER.getTextMessage(locale));
		values.put("LEFT", TextMessageKey.ALIGN_LEFT.getTextMessage(locale));
		values.put("RIGHT", TextMessageKey.ALIGN_RIGHT.getTextMessage(locale));
		values.put("JUSTIFY", TextMessageKey.ALIGN_JUSTIFY.getTextMessage(locale));
		setDefaultValue("hAlignment", currentSetting, "LEFT");
	}

	public void loadRowSizeValues(String currentSetting) {

		ISimpleTypeModifiable myType = wdContext.getModifiableTypeOf("Controls.visibleRowSize");

		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		values.put(ROW_5, ROW_5);
		values.put(ROW_10, ROW_10);
		values.put(ROW_15, ROW_15);
		values.put(ROW_20, ROW_20);
		values.put(ROW_25, ROW_25);
		values.put(ROW_30, ROW_30);
		values.put(ROW_40, ROW_40);
		values.put(ROW_50, ROW_50);
		// A null or blank setting selects "10"; a stored size outside the eight keys is still
		// written as is.
		setDefaultValue("visibleRowSize", currentSetting, ROW_10);
	}

	public void loadRefreshValues(String currentSetting) {
		ISimpleTypeModifiable myType = wdContext.getModifiableTypeOf("Controls.refreshRate");

		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		values.put("0", TextMessageKey.VIEW_REFRESH_RATE_OFF.getTextMessage(locale));
		// Keys are refresh periods in seconds, with "0" meaning off and "60" using the singular
		// minute text.
		values.put("60", "1 " + TextMessageKey.MINUTE.getTextMessage(locale));

		String minuteText = TextMessageKey.MINUTES.getTextMessage(locale);
		// From 2 to 10 minutes the key is i * 60, so i = 5 gives key "300" with the text "5 " plus
		// the minutes text, which is also the fallback selection.
		for (int i = 2; i <= 10; ++i) {
			StringBuffer displayText = new StringBuffer();
			displayText.append(i).append(" ").append(minuteText);
			values.put(new Integer(i * 60).toString(), displayText.toString());
		}
		setDefaultValue("refreshRate", currentSetting, "300");

	}

	/**
	 * Keys are list positions as strings, and "-1" stands for no default filter. For example,
	 * filters [A with display names, B without] with A as the current default give keys "-1", "0"
	 * and "1", with B shown as "1", and "0" is selected.
	 */
	public void loadDefaultFilterSelection(String key, String attributeKey, CompoundExpression currentDefaultSetting, ArrayList filters) {
		String currentSetting = "-1";

		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();

		int size = filters.size();
		values.put("-1", TextMessageKey.NO_FILTER.getTextMessage(locale));
		for (int i = 0; i < size; ++i) {

			CompoundExpression ce = (CompoundExpression) filters.get(i);
			String text = Integer.toString(i);
			// A filter without display names keeps its index as text and is never matched against
			// the current default, because the match test sits inside this branch.
			if (ce.getDisplayNames() != null) {
				text = ce.getDisplayNames().getNonNullShort(locale);

				/* Select the entry matching the current default filter. */
				if (currentDefaultSetting != null) {
					// When several filters equal the current default, the last matching index is
					// the one kept.
					if (ce.equals(currentDefaultSetting)) {
						currentSetting = Integer.toString(i);
					}
				}
			}
			values.put(Integer.toString(i), text);
		}
		// At this point currentSetting holds "-1" or a matched index, never a blank value.
		setDefaultValue(attributeKey, currentSetting, "-1");
	}

	/**
	 * Method to load the filter comparer operators into the given context
	 * 
	 * @param key
	 *            Representing the key that should be used to load the
	 *            operators
	 * @param attributeKey
	 *            Representing the key that should be used to set the current
	 *            setting
	 * @param currentSetting
	 *            Representing the default filter operator.
	 * @param dateOperatorsOnly
	 *            TRUE if this is a date type column
	 * @param isEnum
	 *            TRUE if this is an Enum type column
	 */
	public void loadFilterComparers(String key, String attributeKey, String currentSetting, boolean dateOperatorsOnly, boolean isEnum) {

		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();

		// An enum column only gets equal and not equal, whatever dateOperatorsOnly says. Other
		// columns also get the four ordering comparisons, and the three text-matching ones are
		// added only when dateOperatorsOnly is false.
		if (isEnum) {
			values.put(ComparatorEnum.EQUAL_TO.getValue(), TextMessageKey.LOGIC_EQUALS.getTextMessage(locale));
			values.put(ComparatorEnum.NOT_EQUAL_TO.getValue(), TextMessageKey.LOGIC_NOT_EQUAL_TO.getTextMessage(locale));
		} else {
			values.put(ComparatorEnum.EQUAL_TO.getValue(), TextMessageKey.LOGIC_EQUALS.getTextMessage(locale));
			values.put(ComparatorEnum.NOT_EQUAL_TO.getValue(), TextMessageKey.LOGIC_NOT_EQUAL_TO.getTextMessage(locale));
			values.put(ComparatorEnum.GREATER_THAN.getValue(), TextMessageKey.LOGIC_GREATER_THAN.getTextMessage(locale));
			values.put(ComparatorEnum.GREATER_THAN_OR_EQUALTO.getValue(), TextMessageKey.LOGIC_GREATER_THAN_OR_EQUAL_TO.getTextMessage(locale));
			values.put(ComparatorEnum.LESS_THAN.getValue(), TextMessageKey.LOGIC_LESS_THAN.getTextMessage(locale));
			values.put(ComparatorEnum.LESS_THAN_OR_EQUAL_TO.getValue(), TextMessageKey.LOGIC_LESS_THAN_OR_EQUAL_TO.getTextMessage(locale));

			if (!dateOperatorsOnly) {

				values.put(ComparatorEnum.CONTAINS.getValue(), TextMessageKey.LOGIC_CONTAINS.getTextMessage(locale));
				values.put(ComparatorEnum.ENDS_WITH.getValue(), TextMessageKey.LOGIC_ENDS_WITH.getTextMessage(locale));
				values.put(ComparatorEnum.STARTS_WITH.getValue(), TextMessageKey.LOGIC_STARTS_WITH.getTextMessage(locale));
			}
		}
		setDefaultValue(attributeKey, currentSetting, ComparatorEnum.EQUAL_TO.getValue());
	}

	public void loadFilterColumns(String key, String attributeKey, String currentSetting, UWLView uwlView) {

		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();

		// The "none" entry is put first and also serves as the selection when no column is set.
		values.put("none", TextMessageKey.FILTER_SELECT_ONE.getTextMessage(locale));
		/* Sort the attributes by their display text. */
		Attribute[] attr = uwlView.getDisplayAttributes().getAttributes();
		if (attr != null) {
			// The TreeMap orders attributes by the natural String order of their display text. Two
			// attributes with the same text collapse into one entry, the one put last.
			Map keys = new TreeMap();
			int attrSize = attr.length;

			for (int i = 0; i < attrSize; ++i) {
				String ckey = attr[i].getName();
				String text = attr[i].getShortText(locale);
				// A whitespace-only short text is replaced by the attribute name, both here for
				// sorting and again below for display.
				if (text.trim().length() == 0) {
					text = ckey;
				}
				keys.put(text, attr[i]);
			}

			Iterator it = keys.values().iterator();
			while (it.hasNext()) {

				Attribute a = (Attribute) it.next();

				String ckey = a.getName();

				// The status icon column is never offered as a filter column.
				if ("statusIcon".equals(ckey)) {
					continue;
				}

				String text = a.getShortText(locale);
				if (text.trim().length() == 0) {
					text = ckey;
				}

				values.put(ckey, text);
			}
		}
		setDefaultValue(attributeKey, currentSetting, "none");
	}

	public void loadQueryRange(String key, String attributeKey, String currentSetting) {
		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();

		for (Iterator it = DateFilterEnum.getIterator(); it.hasNext();) {

			DateFilterEnum item = (DateFilterEnum) it.next();
			/* Only these date filter types are offered */
			switch (item.getType()) {
			case 6:
			case 11:
			case 15:
			case 20:
				/* Try and find a localized title for the value */

				TextMessageKey title = TextMessageKey.getEnumFromString(item.getValue());
				String displayTitle = item.getValue();
				if (title != null) {
					displayTitle = title.getTextMessage(locale);
				}

				values.put(item.getValue(), displayTitle);
				break;
			default:
				break;
			}
		}
		// UNDEFINED is only listed when it is needed to show the stored setting. A null setting is
		// also turned into UNDEFINED here, so the LAST_3_MONTHS fallback only applies to a blank,
		// non-null string.
		if (currentSetting == null || DateFilterEnum.UNDEFINED.getValue().equals(currentSetting)) {
			values.put(DateFilterEnum.UNDEFINED.getValue(), DateFilterEnum.UNDEFINED.getValue());
			currentSetting = DateFilterEnum.UNDEFINED.getValue();
		}
		setDefaultValue(attributeKey, currentSetting, DateFilterEnum.LAST_3_MONTHS.getValue());
	}

	/**
	 * Method to load the sort columns from the context.
	 * 
	 * @param key
	 *            Representing the value that should be used to load the sort
	 *            columns.
	 * @param attributeKey
	 *            Representing the key that should be used to set the current
	 *            setting
	 * @param currentSetting
	 *            Representing the default sort column.
	 * @param viewContext
	 *            View context
	 */
	public void loadSortColumns(String key, String attributeKey, String currentSetting, IPublicUWLView.IContextNode viewContext) {

		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		// The placeholder "none" shows a single space and is selected when no sort column is
		// stored.
		values.put("none", " ");

		IPublicUWLView.IAdditionalDisplayAttributesNode node = viewContext.nodeAdditionalDisplayAttributes();
		int size = node.size();

		for (int i = 0; i < size; ++i) {

			IPublicUWLView.IAdditionalDisplayAttributesElement e = node.getAdditionalDisplayAttributesElementAt(i);
			String text = e.getText();
			// Only a null text falls back to the element id; an empty text is listed as it is.
			if (text == null) {
				text = e.getId();
			}

			values.put(e.getId(), text);
		}
		setDefaultValue(attributeKey, currentSetting, "none");
	}

	/**
	 * Builds the same list as the other overload, for the context node type of the main view's
	 * interface instead of the personalization view.
	 */
	public void loadSortColumns(String key, String attributeKey, String currentSetting, com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView.IContextNode viewContext) {

		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		values.put("none", " ");

		com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView.IAdditionalDisplayAttributesNode node = viewContext.nodeAdditionalDisplayAttributes();
		int size = node.size();

		for (int i = 0; i < size; ++i) {

			com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView.IAdditionalDisplayAttributesElement e = node.getAdditionalDisplayAttributesElementAt(i);
			String text = e.getText();
			if (text == null) {
				text = e.getId();
			}

			values.put(e.getId(), text);
		}
		setDefaultValue(attributeKey, currentSetting, "none");
	}

	public void loadDueDate(String key, String attributeKey, String currentSetting) {
		ISimpleTypeModifiable sortColumns = wdContext.getModifiableTypeOf(key);
		IModifiableSimpleValueSet values = sortColumns.getSVServices().getModifiableSimpleValueSet();
		values.clear();

		// The day length in milliseconds is 86,400,000, which fits in an int before it is widened
		// to long.
		long day = 24 * 60 * 60 * 1000;
		String daysText = TextMessageKey.DAYS.getTextMessage(locale);
		// Keys are offsets in milliseconds: i = 0 gives "0" with the off text, i = 1 gives
		// "86400000" with the singular day text, and i = 3 gives "259200000". Because day is a
		// long, i * day is computed without int overflow.
		for (int i = 0; i <= 10; ++i) {
			StringBuffer displayText = new StringBuffer();
			if (i == 0) {
				displayText.append(TextMessageKey.VIEW_DUE_DATE_SEVERE_OFF.getTextMessage(locale));
			} else if (i == 1) {
				displayText.append(i).append(" ").append(TextMessageKey.DAY.getTextMessage(locale));
			} else {
				displayText.append(i).append(" ").append(daysText);
			}
			values.put(Long.toString(i * day), displayText.toString());
		}
		// A missing setting selects "0", which is the off entry.
		setDefaultValue(attributeKey, currentSetting, "0");
	}

	/**
	 * Method to load the sort direction.
	 * 
	 * @param key
	 *            Representing the field name that should be used to retrieve
	 *            the values for the sort combo box
	 * @param attributeKey
	 *            Representing the key that should be used to set the context
	 *            value.
	 * @param currentSetting
	 *            Representing the current sort direction
	 */
	public void loadSortDirection(String key, String attributeKey, String currentSetting) {

		/* Determine the sort direction control value */
		ISimpleTypeModifiable myType = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		// Keys "asc" and "desc" are the sort directions, and a missing direction selects "asc".
		values.put("asc", TextMessageKey.ASCENDING.getTextMessage(locale));
		values.put("desc", TextMessageKey.DESCENDING.getTextMessage(locale));
		setDefaultValue(attributeKey, currentSetting, "asc");
	}

	/**
	 * Method to load the table design drop down.
	 * 
	 * @param key
	 *            Representing the key that should be used to retrieve the
	 *            tableDesign allowed values.
	 * @param attributeKey
	 *            Representing the key that should be used to set the context
	 *            value to.
	 * @param currentSetting
	 *            Representing the current setting for the tableDesign
	 *            attribute.
	 */
	public void loadTableDesign(String key, String attributeKey, String currentSetting) {

		ISimpleTypeModifiable myType = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.clear();

		values.put("STANDARD", TextMessageKey.VIEW_DESIGN_STANDARD.getTextMessage(locale));
		values.put("ALTERNATING", TextMessageKey.VIEW_DESIGN_ALTERNATING.getTextMessage(locale));
		setDefaultValue(attributeKey, currentSetting, "STANDARD");
	}

	public void loadHeaderFooter(String key, String attributeKey, boolean currentSetting) {

		ISimpleTypeModifiable myType = wdContext.getModifiableTypeOf(key);

		IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
		values.clear();
		// Here the keys are Boolean objects rather than strings. The selection is written directly
		// because a primitive boolean has no null or blank case to default.
		values.put(new Boolean(true), TextMessageKey.VIEW_DISPLAY_TRUE.getTextMessage(locale));
		values.put(new Boolean(false), TextMessageKey.VIEW_DISPLAY_FALSE.getTextMessage(locale));
		controlElement.setAttributeValue(attributeKey, new Boolean(currentSetting));
	}

	/**
	 * Replaces a null or whitespace-only setting with defaultValue, so "  " becomes the default.
	 * Any other value is stored untrimmed and unchecked, so " 5" or a key that is not in the list
	 * is written as given.
	 */
	private void setDefaultValue(String attributeKey, String currentSetting, String defaultValue) {

		/* Set the default value */
		if (currentSetting == null || currentSetting.trim().length() == 0) {
			currentSetting = defaultValue;
		}

		controlElement.setAttributeValue(attributeKey, currentSetting);
	}

}
