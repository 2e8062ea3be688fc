/*
 * Builds the Web Dynpro table columns of the UWL main view from the DisplayAttribute context node.
 * For each display attribute it creates a column with a header caption (icon or text, tooltip,
 * sort state), a default cell editor chosen by the attribute's type, an optional filter editor in
 * a fixed top cell, and cell variants whose editors carry per-item context menus. addTableColumns
 * drives createTableColumn, which calls createTableCellEditor, which calls the
 * createVariantsCellsForMenus overloads; updateTableCellEditor later rebuilds the menu variants of
 * columns that already exist, finding them again by attribute id. Each menu variant's key is an
 * item id, and the column's selected-variant binding to the cellMenuId_<id> model attribute
 * decides per row which variant is shown. All steps share the view controller, its context, the
 * model helper, the UWL service and a state-information element captured in the constructor.
 */
package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.MenuItem;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ModelHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLItem;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractTableCellVariant;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDProgressIndicator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableStandardCell;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.context.ModelNodeElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class TableColumnCreator extends AbstractComponentUtil {

	// Name of the event parameter under which link actions receive the clicked row's context
	// element; both link helpers map the event's NODE_ELEMENT source onto it.
	public static final String NODE_ELEMENT_FOR_EVENT_OBJECT = "uwlCurrentNodeElement";
	public static final String NODE_ELEMENT = "nodeElement";

	private static Location location = Location.getLocation(TableColumnCreator.class.getName());

	// Infixes for element keys of menu cells, built as column id + infix + variant key; for
	// example column subject and item id 1234 give subject_TableStandardCell_1234 and
	// subject_TextViewMenu_1234.
	private final static String STANDARD_CELL_KEY = "_TableStandardCell_";
	private final static String IMAGE_MENU_KEY = "_ImageMenu_";
	private final static String PROGRESS_MENU_KEY = "_ProgressIndicationMenu_";
	private final static String ACTION_MENU_KEY = "_LinkToActionMenu_";
	private final static String IMAGE_ACTION_MENU_KEY = "_ImageLinkToActionMenu_";
	private final static String TEXT_MENU_KEY = "_TextViewMenu_";
	private final static String KEY_SEPERATOR = "_";

	// Model attribute bound to the design of every text view editor when the model helper provides
	// it.
	protected final static String ROW_DESIGN = "row_design";

	protected static final String SORT_ACTION = "ColumnSort";
	protected static final String SORT_ASCENDING_ICON = "images/ico12_sort_asc.gif";
	protected static final String SORT_DESCENDING_ICON = "images/ico12_sort_desc.gif";
	protected static final String SORT_ICON = "images/ico12_unsorted.gif";
	protected static final String DETAIL_ICON_IMG = "images/icon_detail.gif";
	// ACTION_TYPE, ACTION_TYPE_PARAMETER and COLUMN_ID_ACTION_PARAMETER are fixed parameters added
	// to the UWLActions action of every link editor, so its handler learns the event kind and the
	// column that was clicked.
	protected static final String ACTION_TYPE = "onItemClick";
	protected static final String ACTION_TYPE_PARAMETER = "uwlAction";
	protected static final String ACTION_NAME = "UWLActions";
	protected static final String COLUMN_ID_ACTION_PARAMETER = "columnId";
	// Type values compared with the display attribute's type to pick the cell editor; any other
	// type falls through to a link or a text view.
	protected static final String RADIO_BUTTON_TYPE = "radiobutton";
	protected static final String CHECKBOX_TYPE = "checkbox";
	protected static final String PROGRESS_INDICATOR_TYPE = "progressindicator";
	protected static final String IMAGE_TYPE = "image";
	protected static final String IMAGE_LINK_TYPE = "imagelink";
	protected static final String LINK_TYPE = "link";

	protected static final String DETAIL_ICON = "detailIcon";
	protected static final String NOTE_ICON = "images/ch_comment.gif";
	protected static final String ATTACHMENT_ICON = "images/ch_attachment.gif";
	protected static final String ESCALATED_ICON = "images/ch_priority.gif";
	protected static final String ITEM_TYPE_ICON = "images/ch_task.gif";
	protected static final String IS_LAUNCHED_ICON = "images/ch_clock1.gif";

	// View controller used to reach the item, view and main interface controllers and their
	// actions.
	protected final IPrivateUWLMainView wdThis;
	protected final IPrivateUWLMainView.IContextNode wdContext;
	// Captured once in the constructor; menu building reads the excluded actions from this
	// element, so if the main interface later makes another element current, this instance keeps
	// reading the old one.
	protected final IPublicUWLMainInterface.IStateInformationElement stateInfo;
	protected final ServiceHelper uwlService;
	protected final ModelHelper modelHelper;

	// The component's message manager and text accessor go to the base class together with the
	// view and locale; createElement, getElement and getAction used below are inherited from it.
	public TableColumnCreator(IPrivateUWLMainView wdThis,
			IPrivateUWLMainView.IContextNode wdContext, IWDView view,
			Locale locale, ServiceHelper uwlService, ModelHelper modelHelper) {

		super(wdThis.wdGetAPI().getComponent().getMessageManager(), wdThis
				.wdGetAPI().getComponent().getTextAccessor(), view, locale);

		this.wdThis = wdThis;
		this.wdContext = wdContext;
		this.stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
		this.uwlService = uwlService;
		this.modelHelper = modelHelper;
	}

	// Adds one grouped column per display attribute in node order and adds nothing when the node
	// is null. When the controls element's display-pop-in flag is on, each column whose
	// createFilterEditor result is not null also gets a filter cell as a fixed top cell; columns
	// without a Filter_<id> attribute, and memo, attachment, category or image-mapped columns, get
	// none.
	public void addTableColumns(IWDTable table) {
		IPrivateUWLMainView.IDisplayAttributeNode dan = wdContext.nodeDisplayAttribute();
		if (dan == null)
			return;

		int size = dan.size();

        // Read once before the loop, so all columns built in one call agree on whether the filter
        // row is shown.
        boolean displayFilter = wdContext.currentControlsElement().getDisplayPopIn();

		for (int i = 0; i < size; i++) {
			IPrivateUWLMainView.IDisplayAttributeElement de = dan.
				getDisplayAttributeElementAt(i);
			IWDTableColumn column = null;
			column = createTableColumn(de);
			table.addGroupedColumn(column);

	        if(displayFilter) {
				String id = de.getId();
				IWDTableCellEditor filterEditor = createFilterEditor(de);
				if(filterEditor != null) {
					IWDTableStandardCell filterCell = (IWDTableStandardCell) createElement(IWDTableStandardCell.class, "FilterTableStandardCell", id);
					filterCell.setEditor(filterEditor);
					column.addFixedTopCell(filterCell);
				}
	        }
		}
	}


    // Returns null when the item controller's Controls node has no Filter_<id> attribute.
    // Otherwise the attribute is mapped into this view's Controls node if missing and re-read from
    // there, so the editor binds to the view's own mapped attribute. Type code 1 gives a drop-down
    // bound by selected key, codes 7 and 8 give no editor, any other code an input field; the
    // drop-down fires the Go action on select and the field on enter.
    private IWDTableCellEditor createFilterEditor(IPrivateUWLMainView.IDisplayAttributeElement de) {
 	   Object o = null;

		String id = de.getId();
	    IWDAttributeInfo attrInfo = wdThis.wdGetUWLItemController().wdGetContext().nodeControls().getNodeInfo().getAttribute("Filter_" + id);

	    if(attrInfo != null) {
		    // The mapped attribute takes the same name as its source, so the lookup after this if
		    // finds either the existing or the newly added attribute.
		    if (wdContext.nodeControls().getNodeInfo().getAttribute(attrInfo.getName()) == null) {
		    	  attrInfo = wdContext.nodeControls().getNodeInfo().addMappedAttribute(attrInfo.getName(), attrInfo.getName());
		     }
			  attrInfo = wdContext.nodeControls().getNodeInfo().getAttribute(attrInfo.getName());
		    IWDAction action = wdThis.wdGetGoAction();

		    int code = getTypeCode(de);

			switch(code) {
			  case 1  :
				  IWDDropDownByKey dropDown = (IWDDropDownByKey) createElement(IWDDropDownByKey.class, "DropDownByKey", id);

		    	  dropDown.bindSelectedKey(attrInfo);
		    	  dropDown.setOnSelect(action);

		    	  o = dropDown;
				  break;

			  case 7:
			  case 8:
				  // no filter editor for these columns
				  break;

			  default:
				  IWDInputField inputField = (IWDInputField) createElement(IWDInputField.class, "Filter", id);

		    	  inputField.bindValue(attrInfo);
		    	  inputField.setOnEnter(action);

		    	  o = inputField;
		    	  break;
	  	    }
	   }

 	   return (IWDTableCellEditor) o;
    }

    // Classifies a column for filtering: 7 for memoCount and attachmentCount, 8 for category, 1
    // for priority, status and the three date ids, then 1 for any other date, datetime or time
    // type compared case-insensitively, then 8 when the current view's configured display
    // attribute has an image mapping, else 0. For example id foo with type DateTime yields 1, and
    // id foo of type string with an image mapping yields 8.
    private int getTypeCode(IPrivateUWLMainView.IDisplayAttributeElement de) {
    	 int code = 0;
  	     String id = de.getId();

  	     if("memoCount".equals(id) || "attachmentCount".equals(id)) {
  	    	 code = 7;
  	     }

  	     if("category".equals(id)) {
  	    	 code = 8;
  	     }

  	     if("priority".equals(id) ||
			 "status".equals(id) ||
			 "dueDate".equals(id) ||
				"createdDate".equals(id) ||
   			"expiryDate".equals(id)
  	    	) {
  	    	 code = 1;
  	     }

	     String type = de.getType();


	     if(code == 0 && ("date".equalsIgnoreCase(type) ||
			"datetime".equalsIgnoreCase(type) ||
			"time".equalsIgnoreCase(type)
	    	)) {
	    	 code = 1;
	     }

	     // The view configuration is consulted only when neither the id nor the type decided the
	     // code.
	     if(code == 0) {
	    	 try {

	    		 UWLView view = uwlService.getView(wdThis.wdGetUWLViewController().wdGetContext().currentUWLViewElement().getId());

	    	    Object mapping =   view.getDisplayAttribute(id).getImageMapping();
  			    mapping = view.getDisplayAttribute(id).getImageMapping();
	  			 if(mapping != null) {
		    	 	code = 8;
		    	 }
			  } catch (UWLException e) {
				 // Only a UWLException is caught; it is logged and the code stays 0, which gives
				 // the column an input-field filter.
				 Logger.logException(location, Logger.UWL_UI, e);
			  }
	     }

	     return code;
    }

	// Builds one column: header caption with icon or text, tooltip and sort state, then width and
	// alignment, then the default cell editor with its menu variants, and finally the sort action
	// for sortable columns. The column is created with the attribute id, the same id
	// updateTableCellEditor passes to getElement to find it again.
	public IWDTableColumn createTableColumn(IPrivateUWLMainView.IDisplayAttributeElement de) {
		IWDTableColumn column = null;
		IWDCaption column_header = null;

		String id = de.getId();
		String text = de.getText();
		String width = de.getWidth();
		boolean sortableColumn = de.getSortable();

		// LEFT stays when parsing the configured alignment throws a RuntimeException, which is
		// logged.
		WDTableColumnHAlign hAlign = WDTableColumnHAlign.LEFT;
		try {
			hAlign = WDTableColumnHAlign.valueOf(de.getHAlign());
		} catch (RuntimeException e) {
			Logger.logException(location, Logger.UWL_UI, e);
		}

		column = (IWDTableColumn) createElement(IWDTableColumn.class, id, null);
		column_header = (IWDCaption) createElement(IWDCaption.class, id, "ColumnHeader");
		column_header.createLayoutData(IWDGridData.class);
		String headerToolTip = de.getTooltip();

		// A hidden header with a blank tooltip falls back to the header text, so icon-only headers
		// still describe their column.
		if (!de.getDisplayHeader() && (headerToolTip == null || headerToolTip.trim().length() == 0)) {
			headerToolTip = text; // default to the text if no header is used and there is no tooltip
		}
		// Only the sortable branch below changes this, so icon columns matched by the earlier
		// branches stay NOT_SORTABLE even when configured sortable, although the sort action is
		// still attached to them at the end.
		column.setSortState(WDTableColumnSortDirection.NOT_SORTABLE); // default
		boolean isAccessibilityIndicated = uwlService.requiresAccessibility();

		// Attachment and memo columns show an icon when their text is blank or the header is
		// hidden; the other icon columns only when the header is hidden; the detail-icon and
		// isLaunched columns always.
		if ("attachmentCount".equals(id) && (text.trim().length() == 0 || !de.getDisplayHeader())) {
			column_header.setImageSource(ATTACHMENT_ICON);
			column.setAccessibilityDescription(headerToolTip);
		} else if ("memoCount".equals(id) && (text.trim().length() == 0 || !de.getDisplayHeader())) {
			column_header.setImageSource(NOTE_ICON);
			column.setAccessibilityDescription(headerToolTip);
		} else if (("isEscalated".equals(id) || "escalation".equals(id))
				&& !de.getDisplayHeader()) {
			column_header.setImageSource(ESCALATED_ICON);
			column.setAccessibilityDescription(headerToolTip);
		} else if (("itemTypeIcon".equals(id) || "statusIcon".equals(id))
				&& !de.getDisplayHeader()) {
			column_header.setImageSource(ITEM_TYPE_ICON);
			column.setAccessibilityDescription(headerToolTip);
		} else if (("itemType".equals(id) || "category".equals(id))
				&& !de.getDisplayHeader()) {
			column_header.setImageSource(ITEM_TYPE_ICON);
			column.setAccessibilityDescription(headerToolTip);
		} else if (DETAIL_ICON.equals(id)) {
			column_header.setImageSource(DETAIL_ICON_IMG);
			column.setAccessibilityDescription(headerToolTip);
		} else if ("isLaunched".equals(id)) {
			column_header.setImageSource(IS_LAUNCHED_ICON);
			column.setAccessibilityDescription(headerToolTip);
		} else if (sortableColumn) {

			// Indicate the sort order of the grouped sort when this column is
			// the selected sort group, otherwise that of the column sort.
			String rowGrouping = ServiceHelper.getSessionStateInformation().getSelectedSortGroup();
			// A column counts as sorted either as the session's selected sort group or as the
			// controls element's selected sort column. The group direction is used only for the
			// group column; when it is null, or for any other column, the column-sort direction is
			// used. For example, grouping by dueDate with no group direction shows the column-sort
			// direction on dueDate.
			boolean indicateSorted = rowGrouping != null && id.equals(rowGrouping);
			String indicateSortDirection = null;
			if (indicateSorted) {
				indicateSortDirection = ServiceHelper.getSessionStateInformation()
						.getSelectedSortGroupDirection();
			}
			if (indicateSortDirection == null) {
				indicateSortDirection = wdContext.currentControlsElement()
						.getSelectedSortColumnDirection();
			}

			if (indicateSorted
					|| id.equals(wdContext.currentControlsElement()
							.getSelectedSortColumn())) {
				// Only the exact value desc gives DOWN; null or any other value gives UP.
				if ("desc".equals(indicateSortDirection)) {
					column.setSortState(WDTableColumnSortDirection.DOWN);
				} else {
					// Default to ascending if user had not yet made any choice
					column.setSortState(WDTableColumnSortDirection.UP);
				}
			} else {
				// set the sort state to not sorted but keep displaying chevron
				column.setSortState(WDTableColumnSortDirection.NONE);
			}

			if (de.getDisplayHeader()) {
				column_header.setText(text);
			}

		} else {
			if (de.getDisplayHeader()) {
				column_header.setText(text);
			}
		}

		// With accessibility required the header text is set even when the header is hidden, so an
		// icon header then also carries its text.
		if (isAccessibilityIndicated || de.getDisplayHeader()) {
			column_header.setText(text);
		}
		// Set for every column before the sort hint is appended below, so the accessibility
		// description never contains that hint.
		column.setAccessibilityDescription(headerToolTip);
		// In accessibility mode a sortable column's tooltip becomes text, a colon and a sort hint:
		// the descending hint when this is the selected sort column with direction desc, the
		// ascending hint when it is the selected sort column otherwise, and the generic hint when
		// it is not. The sort group is not consulted here. For example header Due Date sorted desc
		// gives Due Date: followed by the descending message.
		if (isAccessibilityIndicated && sortableColumn) {
			String tooltipSort = TextMessageKey.TableSection508SortHdr
					.getTextMessage(locale);
			if (id.equals(wdContext.currentControlsElement().getSelectedSortColumn())) {
				if ("desc".equals(wdContext
						.currentControlsElement().getSelectedSortColumnDirection())) {
					tooltipSort = TextMessageKey.TableSection508DecSortHdr
							.getTextMessage(locale);
				} else {
					tooltipSort = TextMessageKey.TableSection508ActSortHdr
							.getTextMessage(locale);
				}
			}
			if (text == null || text.trim().length() == 0) {
				// The accessibility description is our fallback if no text data is set
				text = headerToolTip;
			}
			headerToolTip =  text + ": " + tooltipSort;
		}
		column_header.setTooltip(headerToolTip);
		column.setHeader(column_header);

		if (width != null && width.trim().length() > 0)
			column.setWidth(width);

		if (hAlign != null) {
			column.setHAlign(hAlign);
		}

		// createTableCellEditor fills this list with the menu cell variants as a side effect.
		List cellvariantsList = new ArrayList();
		IWDTableCellEditor tableCellEditor = createTableCellEditor(de,
				cellvariantsList);
		if (tableCellEditor != null)
			column.setTableCellEditor(tableCellEditor);

		if (!cellvariantsList.isEmpty()) {
			for (int i = 0; i < cellvariantsList.size(); i++) {
				IWDTableStandardCell cell = (IWDTableStandardCell) cellvariantsList.get(i);
				column.addCellVariant(cell);
			}
			// Each row's cellMenuId_<id> value picks the variant whose variant key equals it, an
			// item id or NULL, and so decides which menu that row shows.
			IWDAttributeInfo attrInfo = modelHelper.getAttribute("cellMenuId_" + id);
			column.bindSelectedCellVariant(attrInfo);
		}

		// The caption image is placed after the text and the ColumnSort action is attached with
		// the attribute id as columnId, so one action serves all sortable columns.
		if (sortableColumn) {
			column_header.setImageFirst(false);
			IWDAction sortAction = getAction("ColumnSort");
			sortAction.setEnabled(true);

			column.setOnAction(sortAction);
			column.mappingOfOnAction().addParameter("columnId", id);
		}

		return column;

	}

	// Rebuilds the menu variants of every display attribute's column; a null or empty node does
	// nothing.
	public void updateTableCellEditor(IPrivateUWLMainView.IDisplayAttributeNode dn) {

		if ((dn != null) && (dn.size() > 0)) {

			int size = dn.size();
			for (int i = 0; i < size; i++) {
				IPrivateUWLMainView.IDisplayAttributeElement de = dn.getDisplayAttributeElementAt(i);
				updateTableCellEditor(de);
			}
		}
	}

	// Acts only when the column exists and has a menu, which the subject column always has. All
	// current variants are detached and their elements destroyed, then new ones are built around
	// the column's current default editor and the selected-variant binding is set again. The key
	// set passed on is fresh and empty, so no item is skipped as already having a variant.
	private void updateTableCellEditor(IPrivateUWLMainView.IDisplayAttributeElement de) {
		String id = de.getId();
		String type = de.getType();

		IWDTableColumn column = (IWDTableColumn) getElement(id);
		boolean hasMenu = de.getHasMenu() || "subject".equals(id);

		if (column != null && hasMenu) {
			Set existingVariantsKeys = new HashSet();

			IWDAbstractTableCellVariant[] cvList = column.getCellVariants();
			if ((cvList != null) && (cvList.length > 0)) {
				final int size = cvList.length;
				for (int i = 0; i < size; i++) {
					String editor = cvList[i].getId();
					column.removeCellVariant(editor);
					getElement(editor).destroy();
				}
			}

			IWDAttributeInfo attrInfo = modelHelper.getAttribute(id);
			IWDAttributeInfo tooltip_attrInfo = modelHelper.getAttribute("tooltip_" + id);
			IWDAttributeInfo color_attrInfo = modelHelper.getAttribute("color_" + id);
			IWDAttributeInfo linktype_attrInfo = modelHelper.getAttribute("linkType_" + id);

			// Image links and the detail icon build image-link variants; every other type builds
			// variants that mirror the default editor.
			List cellVariantsMenus = new ArrayList();

			if (!IMAGE_LINK_TYPE.equals(type) && !DETAIL_ICON.equals(id)) {
				// regular link, image and text variants
				createVariantsCellsForMenus(id, attrInfo, tooltip_attrInfo,
						color_attrInfo, linktype_attrInfo,
						column.getTableCellEditor(),
						cellVariantsMenus, existingVariantsKeys, de,
						wdThis.wdGetUWLItemController());
			} else {
				// detail icon images and imagelinks
				createVariantsCellsForMenus(id, attrInfo, tooltip_attrInfo,
						color_attrInfo, linktype_attrInfo,
						column.getTableCellEditor(),
						cellVariantsMenus, existingVariantsKeys, de,
						wdThis.wdGetUWLItemController(), true);
			}

			// empty variant for the "NULL" variant key
			if (PROGRESS_INDICATOR_TYPE.equals(type)) {
				// Progress columns get an extra variant for the NULL key, added after the item
				// variants.
				IWDTableStandardCell nullCell = createTableStandardCell(
						id + STANDARD_CELL_KEY + "NULL",
						"NULL");
				cellVariantsMenus.add(nullCell);
			}

			if (!cellVariantsMenus.isEmpty()) {
				int size = cellVariantsMenus.size();
				for (int i = 0; i < size; i++) {
					IWDTableStandardCell cell = (IWDTableStandardCell) cellVariantsMenus
							.get(i);
					column.addCellVariant(cell);
				}

				IWDAttributeInfo variantsInfo = modelHelper
						.getAttribute("cellMenuId_" + id);
				column.bindSelectedCellVariant(variantsInfo);
			}
		}
	}

	// Picks the default editor for a display attribute by type and, where the column has a menu,
	// adds its menu variants to the given list. An image type with a non-blank actionRef is
	// treated as an image link.
	private IWDTableCellEditor createTableCellEditor(IPrivateUWLMainView.IDisplayAttributeElement de, List cellVariantsMenus
	) {
		IWDTableCellEditor cellEditor = null;
		String type = de.getType();
		String id = de.getId();

		// if is a single linked image field then change type
		if ((IMAGE_TYPE.equals(type)) &&
				(de.getActionRef() != null) &&
				(de.getActionRef().trim().length() > 0)) {
			type = IMAGE_LINK_TYPE;
		}

		// While the UWLItem node is null or empty only an empty text view is returned and no
		// variants are built. Later updateTableCellEditor calls pass this text view as the current
		// editor, so menu variants rebuilt for such a column are text views.
		if (wdContext.nodeUWLItem() == null ||
				wdContext.nodeUWLItem().size() == 0) {
			
			IWDTextView textView = (IWDTextView) createElement(IWDTextView.class, id, "TextView");
			textView.setText("");
			return textView;
		}

		// The tooltip, color and link-type attributes are optional; each create helper binds them
		// only when they are not null.
		IWDAttributeInfo attrInfo = modelHelper.getAttribute(id);
		IWDAttributeInfo tooltip_attrInfo = modelHelper.getAttribute("tooltip_" + id);
		IWDAttributeInfo color_attrInfo = modelHelper.getAttribute("color_" + id);
		IWDAttributeInfo linktype_attrInfo = modelHelper.getAttribute("linkType_" + id);

		// Unlike the column alignment, these values are parsed without a fallback.
		WDCellHAlign hAlign = WDCellHAlign.valueOf(de.getHAlign());
		WDCellVAlign vAlign = WDCellVAlign.valueOf(de.getVAlign());
		// The subject column always gets menus, whatever its configuration says.
		boolean hasMenu = de.getHasMenu() || "subject".equals(id);

		if (LINK_TYPE.equals(type)) {
			IWDLinkToAction linkToAction = createLinkToAction(id,
					combineWithUnderscore(id, "LinkToAction"), attrInfo,
					tooltip_attrInfo, color_attrInfo, linktype_attrInfo,
					hAlign, vAlign);
			cellEditor = linkToAction;
			if (hasMenu) {
				// placeholder menu; the cell variants carry the item menus
				linkToAction.setMenu(createEmptyMenu(id));
				createVariantsCellsForMenus(id, attrInfo, tooltip_attrInfo,
						color_attrInfo, linktype_attrInfo, cellEditor,
						cellVariantsMenus, de, wdThis.wdGetUWLItemController());
			}
		} else if (IMAGE_LINK_TYPE.equals(type) || DETAIL_ICON.equals(id)) {
			// Image links and the detail icon show the attribute value as image source; enablement
			// binds to enableFlagKey<id>, without underscore, and visibility to
			// imageVisibleKey_<id>, each only when the model has that attribute.
			IWDLinkToAction imagelink = createImageLinkToAction(id,
					combineWithUnderscore(id, "ImageLink"), attrInfo,
					tooltip_attrInfo, color_attrInfo, linktype_attrInfo,
					hAlign, vAlign);

			//check if the enable_attrInfo is available for the image link
			IWDAttributeInfo enable_attrInfo = modelHelper.getAttribute("enableFlagKey" + id);

			if (enable_attrInfo != null) {
				//set action flag enabled binding
				imagelink.bindEnabled(enable_attrInfo);
			}

			//check if the visible attribute of the image link is bound
			IWDAttributeInfo visible_attrInfo = modelHelper.getAttribute("imageVisibleKey_" + id);

			if (visible_attrInfo != null){
				//if so, bind the attributes
				imagelink.bindVisible(visible_attrInfo);
			}

			cellEditor = imagelink;
			if (hasMenu) {
				// Menu variants of an image link are built as image links too, through the
				// overload that does not add NULL to the used keys.
				createVariantsCellsForMenus(id, attrInfo, tooltip_attrInfo,
						color_attrInfo, linktype_attrInfo, cellEditor,
						cellVariantsMenus, Collections.EMPTY_SET, de,
						wdThis.wdGetUWLItemController(), true);
			}
		} else if (IMAGE_TYPE.equals(type) || "statusIcon".equals(id)) {
			// Image and statusIcon columns bind the image source to the attribute, with visibility
			// from imageVisibleKey_<id> when present.
			IWDImage image = createImage(combineWithUnderscore(id, "Image"), attrInfo,
					tooltip_attrInfo, hAlign, vAlign);
			cellEditor = image;

			//check if the visible attribute of the image is bound
			IWDAttributeInfo visible_attrInfo = modelHelper.getAttribute("imageVisibleKey_" + id);

			if (visible_attrInfo != null){
				//if so, bind the attributes
				image.bindVisible(visible_attrInfo);
			}

			if (hasMenu) {
				createVariantsCellsForMenus(id, attrInfo, tooltip_attrInfo,
						color_attrInfo, linktype_attrInfo, cellEditor,
						cellVariantsMenus, de, wdThis.wdGetUWLItemController());
			}
		} else if (PROGRESS_INDICATOR_TYPE.equals(type)) {
			// Progress columns also get a NULL variant whose editor is a text view without a bound
			// attribute, so a row whose cellMenuId_<id> holds NULL shows empty text instead of a
			// bar.
			IWDProgressIndicator progress = createProgressIndicator(
					combineWithUnderscore(id, "ProgressIndication"), attrInfo,
					tooltip_attrInfo, color_attrInfo, hAlign, vAlign);
			cellEditor = progress;
			if (hasMenu) {
				createVariantsCellsForMenus(id, attrInfo, tooltip_attrInfo,
						color_attrInfo, linktype_attrInfo, cellEditor,
						cellVariantsMenus, de, wdThis.wdGetUWLItemController());
			}
			// Wrapping is on when a width is configured, except for the priority column; for
			// example width 120px on subject wraps, the same width on priority does not.
			String width = de.getWidth();
			boolean wrap = false;
			if (width != null && width.trim().length() > 0
					&& !"priority".equalsIgnoreCase(de.getId())) {
				wrap = true;
			}
			IWDTextView nullTextView = createTextViewEditor(
					combineWithUnderscore(id, "NullProgressIndication"), null,
					null, null, hAlign, vAlign, wrap);
			IWDTableStandardCell nullCell = createTableStandardCell(
					id + STANDARD_CELL_KEY + "NULL",
					"NULL");
			cellVariantsMenus.add(nullCell);
			nullCell.setEditor(nullTextView);

		} else if (CHECKBOX_TYPE.equals(type)) {
			// Checkboxes bind their checked state to the attribute and are enabled through
			// enableFlagKey<id> when present, else always; they get no menu variants.
			IWDCheckBox checkbox = (IWDCheckBox) createElement(IWDCheckBox.class, id, "CheckBox");

			IWDGridData layout = (IWDGridData)checkbox.createLayoutData(IWDGridData.class);
		    layout.setHAlign(hAlign);
			layout.setVAlign(vAlign);

			checkbox.bindChecked(attrInfo);

			if(tooltip_attrInfo != null){
			    checkbox.bindTooltip(tooltip_attrInfo);
			}

			IWDAttributeInfo enable_attrInfo = modelHelper.getAttribute("enableFlagKey" + id);
			if (enable_attrInfo != null){
				//set action flag enabled binding
				checkbox.bindEnabled(enable_attrInfo);
			}else{
				checkbox.setEnabled(true);
			}

			cellEditor = checkbox;
			// no menu support
		} else if (RADIO_BUTTON_TYPE.equals(type)) {
			// Radio columns all bind their selected key to UWLItem.selectedRadioButtonKey and each
			// selects its own attribute id, so the value of that attribute names the radio column
			// that is on.
			IWDRadioButton radioButton = (IWDRadioButton) createElement(IWDRadioButton.class, id, "RadioButton");

			IWDGridData layout = (IWDGridData)radioButton.createLayoutData(IWDGridData.class);
		    layout.setHAlign(hAlign);
			layout.setVAlign(vAlign);

			radioButton.bindSelectedKey("UWLItem.selectedRadioButtonKey");
			radioButton.setKeyToSelect(id);

			if(tooltip_attrInfo != null){
				radioButton.bindTooltip(tooltip_attrInfo);
			}

			IWDAttributeInfo enable_attrInfo = modelHelper.getAttribute("enableFlagKey" + id);
			if (enable_attrInfo != null){
				//set action flag enabled binding
				radioButton.bindEnabled(enable_attrInfo);
			}else{
				radioButton.setEnabled(true);
			}

			cellEditor = radioButton;
			// no menu support
		} else {
			// Other types become a link when an actionRef is configured and a text view otherwise.
			if ((de.getActionRef() != null)
					&& (de.getActionRef().trim().length() > 0)) {
				IWDLinkToAction linkToAction = createLinkToAction(id,
						combineWithUnderscore(id, "LinkToAction"), attrInfo,
						tooltip_attrInfo, color_attrInfo, linktype_attrInfo,
						hAlign, vAlign);
				cellEditor = linkToAction;
			} else {
				String width = de.getWidth();
				boolean wrap = false;
				if (width != null && width.trim().length() > 0
						&& !"priority".equalsIgnoreCase(de.getId())) {
					wrap = true;
				}
				IWDTextView textView = createTextViewEditor(
						combineWithUnderscore(id, "TextView"), attrInfo,
						tooltip_attrInfo, color_attrInfo, hAlign, vAlign, wrap);
				cellEditor = textView;
			}

			if (hasMenu) {
				createVariantsCellsForMenus(id, attrInfo, tooltip_attrInfo,
						color_attrInfo, linktype_attrInfo, cellEditor,
						cellVariantsMenus, de, wdThis.wdGetUWLItemController());
			}
		}

	
	    return cellEditor;
	

	}

	// Overload with no known variant keys; it goes through the overload that also reports NULL as
	// a used key.
	private void createVariantsCellsForMenus(String columnId,
			IWDAttributeInfo attrInfo, IWDAttributeInfo tooltip_attrInfo,
			IWDAttributeInfo color_attrInfo,
			IWDAttributeInfo linktype_attrInfo,
			IWDTableCellEditor currentCellEditor, List cellVariantsMenus,
			IPrivateUWLMainView.IDisplayAttributeElement de,
			IPublicUWLItem itemController) {

		createVariantsCellsForMenus(columnId, attrInfo, tooltip_attrInfo,
				color_attrInfo, linktype_attrInfo, currentCellEditor,
				cellVariantsMenus, Collections.EMPTY_SET, de, itemController);
	}

	// Runs the main overload without image links and adds NULL to its result; the callers shown
	// here do not use the returned set.
	private Set createVariantsCellsForMenus(String columnId,
			IWDAttributeInfo attrInfo, IWDAttributeInfo tooltip_attrInfo,
			IWDAttributeInfo color_attrInfo,
			IWDAttributeInfo linktype_attrInfo,
			IWDTableCellEditor currentCellEditor, List cellVariantsMenus,
			Set currentVariantsKeys,
			IPrivateUWLMainView.IDisplayAttributeElement de,
			IPublicUWLItem itemController) {

		Set usedKeys = createVariantsCellsForMenus(columnId, attrInfo,
				tooltip_attrInfo, color_attrInfo, linktype_attrInfo,
				currentCellEditor, cellVariantsMenus, currentVariantsKeys, de,
				itemController, false);
		if (usedKeys != null) {
			// record that we have a variant for the null value
			usedKeys.add("NULL");
		}
		return usedKeys;
	}

	/**
	 * Creates the menu cell variants of a column: one per item when the view
	 * has no selection mode, otherwise only for the current item.
	 * 
	 * @return the variant keys that were used
	 */
	private Set createVariantsCellsForMenus(String columnId,
			IWDAttributeInfo attrInfo, IWDAttributeInfo tooltip_attrInfo,
			IWDAttributeInfo color_attrInfo,
			IWDAttributeInfo linktype_attrInfo,
			IWDTableCellEditor currentCellEditor, List cellVariantsMenus,
			Set currentVariantsKeys,
			IPrivateUWLMainView.IDisplayAttributeElement de,
			IPublicUWLItem itemController, boolean imageLinkType) {
		// Variant keys reached in this call, including keys of items that were skipped.
		Set usedVariantsKeys = new HashSet();
		int count = 0;
		// The item count bounds the loop; with zero items no menu is built and an empty set is
		// returned.
		int maxNumberOfItems = modelHelper.getNumberOfItems(false);
		boolean moreMenus = maxNumberOfItems > 0;
		boolean isSubjectColumn = "subject".equals(columnId);
		boolean populateAllMenus = false;
		IPublicUWLView.IUWLViewElement ve = wdThis.wdGetUWLViewController().wdGetContext().currentUWLViewElement();
		if (ve != null) {
			// Selection mode NONE, compared case-insensitively, builds one variant per item; any
			// other mode, or no current view element, builds one for the current item only and
			// returns after it.
			if (ve.getSelectionMode().equalsIgnoreCase("NONE")) {
				populateAllMenus = true;
			}
		}

		// Item ids already handled in this call, so a repeated id in the item list builds only one
		// variant.
		Set createSet = new HashSet();
		WDCellHAlign hAlign = WDCellHAlign.valueOf(de.getHAlign());
		WDCellVAlign vAlign = WDCellVAlign.valueOf(de.getVAlign());


		// Excluded actions parsed from the state information; a default action listed here is
		// never used for the subject column.
		Set excludeSubjectActions = 
			ActionHelper.createExcludeSetFromString(stateInfo.getExcludeActions(), 
					false);

		while (moreMenus && (count < maxNumberOfItems)) {
			// Rebuilt for each item because the subject branch adds menu actions to it, and those
			// additions must not carry over into the next item's menu.
			Set excludeMenuActions = ActionHelper
					.createExcludeActionSetForSubjectMenu(stateInfo
							.getExcludeActions());
			IWDMenu menu = null;
			boolean noAction = false;
			String variantsKey = "menuEnabled";
			ModelNodeElement item = null;
			long currentItemId = 0l;

			if (populateAllMenus) {
				item = modelHelper.getItemsElementAt(count, false);
				currentItemId = itemController.getDataNodeId(item);
			} else {
				// use current item
				item = modelHelper.getCurrentItemsElement();
				currentItemId = itemController.getDataNodeId(item);
			}

			if (item != null) {
				// The variant key is the item's data node id as decimal text, for example 1234.
				variantsKey = new Long(currentItemId).toString();
			}

			if (variantsKey != null
					&& !usedVariantsKeys.contains(variantsKey)) {
				usedVariantsKeys.add(variantsKey);
			}

			if (item == null //<--- we must have an item in each iteration
					|| (variantsKey == null) //<--- we must have a valid item id in each iteration
					|| currentVariantsKeys.contains(variantsKey) //we do not need to process twice 
					|| createSet.contains(variantsKey)) { //we do not need to process twice - on reload

				// Skipped items still advance the count; in single-item mode the method returns at
				// once.
				count++;
				if (populateAllMenus) {
					continue;
				} else {
					return usedVariantsKeys;
				}
			}

			createSet.add(variantsKey);

			Action action = null;

			if (item != null) {
				try {
					Item uwlItem = (Item) item.getAttributeValue("item");
					// Only the subject column looks up a default action; other columns keep action
					// null and are not marked noAction.
					if (isSubjectColumn) {
						action = uwlService.getActionDefaultForItem(uwlItem);
					}

					/**
					 * Default action of the subject column: dropped when it is
					 * excluded, or when it is a launchable non-UI action
					 * without a URL.
					 */
					if (action != null) {
						if (excludeSubjectActions.contains(action.getName())) {
							action = null; // we can never have a default for an
							// excluded default action
						} else {
							// An action counts as UI when its handler is UIActionHandler or the
							// service finds a handler for it. A launchable non-UI action whose URL
							// resolves to null is dropped.
							boolean isUIAction = "UIActionHandler".equals(action.getHandler())
									|| uwlService.getActionHandler(uwlItem.getInternalId(),action) != null;



							if( ! isUIAction && uwlService.isActionLaunchable(action,uwlItem)) {
								String url = uwlService.getActionUrl(action, uwlItem,null);
								if(url == null)
									action = null;
							}
						}
					}
				} catch (UWLException e) {
					// A failure while resolving the default leaves the subject without one, so the
					// row becomes a plain text variant.
					Logger.logException(location, Logger.UWL_UI, e);
					action = null;
				}
			}

			// noAction makes the loop build a text-view variant for this row even when it has no
			// menu, so the subject shows text instead of the default link.
			if (isSubjectColumn && (action == null)) //no default action
				noAction = true;

			Set currentMenuItemKey = null;
			if (item != null) {
				// Lowercased dataMappingKey values select menu items: the subject column uses
				// every non-null value of the map, any other column only the value stored under
				// its own attribute id. For example {priority=HIGH, status=Open} gives {high,
				// open} for subject and {high} for priority.
				Map dataMappingKeys = (Map) item
						.getAttributeValue("dataMappingKey");
				if (dataMappingKeys != null) {
					currentMenuItemKey = new HashSet();
					if (isSubjectColumn) {
						if (dataMappingKeys.size() > 0) {
							Iterator it = dataMappingKeys.values().iterator();
							while (it.hasNext()) {
								String value = (String) it.next();
								if (value == null)
									continue;
								value = value.toLowerCase(Locale.ENGLISH);
								if (currentMenuItemKey.contains(value))
									continue;

								currentMenuItemKey.add(value);
							}
						}
					} else {
						if (dataMappingKeys.get(de.getId()) != null) {
							String value = (String) dataMappingKeys.get(de
									.getId());
							if (value != null) {
								currentMenuItemKey.add(value
										.toLowerCase(Locale.ENGLISH));
							}
						}
					}
				}
			}
			// A missing map gives an empty key set.
			if (currentMenuItemKey == null)
				currentMenuItemKey = Collections.EMPTY_SET;
			// item is not null here, because null items were skipped above.
			Item uwlItem = (Item) item.getAttributeValue("item");
			// Subject menus start from the subject menu collection for the item's type; if
			// createMenu returns null an empty menu element is created so actions can still be
			// added.
			if (isSubjectColumn) {
				MenuItemCollection mic = uwlService
						.getSubjectMenuItemCollection(uwlItem.getItemType(), de
								.getMenuItemCollection());
				menu = createMenu(uwlService, columnId + KEY_SEPERATOR
								+ variantsKey, "HandlePopMenu", mic, uwlItem,
								excludeMenuActions, currentMenuItemKey, true);
				if (menu == null) {
					menu = (IWDMenu) createElement(IWDMenu.class, columnId,
							"Menu" + variantsKey);
				}

				// Actions of the configured menu items are excluded before the item's remaining
				// actions are listed, so they are not added twice.
				if (mic != null) {
					MenuItem[] menuItems = mic.getMenuItems();
					for (int i = 0; i < menuItems.length; i++) {
						String actionRef = menuItems[i].getActionRef();
						if (actionRef != null) {
							excludeMenuActions.add(actionRef);
						}
					}
				}

				// Add the remaining actions of the item to the menu, leaving out
				// the configured menu items and the user decisions.
				List actionList = uwlService.getAllUserDecisionActionsForItem(
						uwlItem, excludeMenuActions);
				// User-decision actions, fetched with the current exclusions, are added to the
				// exclusions too, so the display-order list below leaves them out.
				for (int k = 0; k < actionList.size(); k++) {
					excludeMenuActions
							.add(((Action) actionList.get(k)).getName());
				}
				actionList = uwlService.getAllActionsForItemInDisplayOrder(
						uwlItem, excludeMenuActions, true);
				addMenuItems(uwlService, menu, columnId, ACTION_NAME, actionList, uwlItem, true);
				// A subject menu that ends up with no items is dropped, leaving only the noAction
				// case to build a variant.
				if (menu.numberOfItems() == 0) {
					menu = null;
				}
			} else {
				// Other columns use the display attribute's own menu collection with the item's
				// mapping keys.
				menu = createMenu(uwlService, columnId + KEY_SEPERATOR+ variantsKey, "HandlePopMenu", de
										.getMenuItemCollection(), uwlItem,
								excludeMenuActions, currentMenuItemKey, true);

			}

			// A variant is built only when the menu has items or the subject lacks a default
			// action.
			if ((menu != null && menu.hasItems()) || noAction) {
				IWDTableCellEditor variantEditor = null;

				// The variant editor mirrors the default editor type: text view, link or image
				// link, progress indicator or image. Any other editor type gets no variant.
				if (currentCellEditor instanceof IWDTextView || noAction) {
					String width = de.getWidth();
					boolean wrap = false;
					if (width != null && width.trim().length() > 0
							&& !"priority".equalsIgnoreCase(de.getId())) {
						wrap = true;
					}
					variantEditor = createTextViewEditor(columnId
							+ TEXT_MENU_KEY + variantsKey, attrInfo,
							tooltip_attrInfo, color_attrInfo, hAlign, vAlign,
							wrap);
					// A text variant built only because of noAction carries no menu.
					if (menu != null && menu.hasItems())
						((IWDTextView) variantEditor).setMenu(menu);
				} else if (currentCellEditor instanceof IWDLinkToAction) {
					if (imageLinkType) {
						variantEditor = createImageLinkToAction(columnId,
								columnId + IMAGE_ACTION_MENU_KEY
										+ variantsKey, attrInfo,
								tooltip_attrInfo, color_attrInfo,
								linktype_attrInfo, hAlign, vAlign);
					} else {
						variantEditor = createLinkToAction(columnId, columnId
										+ ACTION_MENU_KEY + variantsKey,
										attrInfo, tooltip_attrInfo,
										color_attrInfo, linktype_attrInfo,
										hAlign, vAlign);
					}
					((IWDLinkToAction) variantEditor).setMenu(menu);
				} else if (currentCellEditor instanceof IWDProgressIndicator) {
					variantEditor = createProgressIndicator(columnId
							+ PROGRESS_MENU_KEY + variantsKey, attrInfo,
							tooltip_attrInfo, color_attrInfo, hAlign, vAlign);
					((IWDProgressIndicator) variantEditor).setMenu(menu);
				} else if (currentCellEditor instanceof IWDImage) {
					variantEditor = createImage(columnId + IMAGE_MENU_KEY
							+ variantsKey, attrInfo, tooltip_attrInfo, hAlign,
							vAlign);
					((IWDImage) variantEditor).setMenu(menu);
				}

				if (variantEditor != null) {
					// The cell's element key carries the column id, while its variant key is the
					// bare item id that the row's cellMenuId_<id> value must equal.
					IWDTableStandardCell variantCell = createTableStandardCell(
							columnId + STANDARD_CELL_KEY + variantsKey,
							variantsKey);
					cellVariantsMenus.add(variantCell);
					variantCell.setEditor(variantEditor);
				}
			}
			// In single-item mode only the first pass runs.
			if (!populateAllMenus) {
				return usedVariantsKeys; //exit method
			}
			count++;
		} //end while

		return usedVariantsKeys;
	}

	// Menu built from EmptyColumnMenu and the attribute id, holding one item whose key
	// <id>_EmptySubMenu differs per attribute.
	private IWDMenu createEmptyMenu(String attributeId) {
		IWDMenu emptyMenu = null;

		emptyMenu = (IWDMenu) createElement(IWDMenu.class, "EmptyColumnMenu",
				attributeId);
		// Create a unique menu item id per attribute
		String newKey = attributeId + "_EmptySubMenu";
		emptyMenu.addItem(createEmptyMenuItem(newKey));

		return emptyMenu;
	}

	/**
	 * @param key
	 *            - element key of the cell
	 * @param variantsKey
	 *            - variant key of the cell
	 */
	private IWDTableStandardCell createTableStandardCell(String key,
			String variantsKey) {
		// The variant key is what the column's selected-variant binding is compared with; for menu
		// cells it is an item id or NULL.
		IWDTableStandardCell tableStandardCell = (IWDTableStandardCell) this
				.createElement(IWDTableStandardCell.class, key, null);
		tableStandardCell.setVariantKey(variantsKey);
		return tableStandardCell;
	}

	// Binds the image source to the attribute and, when a tooltip attribute exists, uses it for
	// both tooltip and alternative text.
	private IWDImage createImage(String key, IWDAttributeInfo attrInfo,
			IWDAttributeInfo tooltip_attrInfo, WDCellHAlign hAlign,
			WDCellVAlign vAlign) {
		IWDImage image = (IWDImage) createElement(IWDImage.class, key, null);
		IWDGridData layout = (IWDGridData) image.createLayoutData(IWDGridData.class);
		layout.setHAlign(hAlign);
		layout.setVAlign(vAlign);
		image.bindSource(attrInfo);

		if (tooltip_attrInfo != null) {
			image.bindTooltip(tooltip_attrInfo);
			image.bindAlt(tooltip_attrInfo);
		}
		return image;
	}

	// Binds the percent value to the attribute; tooltip and bar color are bound only when their
	// attributes exist.
	private IWDProgressIndicator createProgressIndicator(String key,
			IWDAttributeInfo attrInfo, IWDAttributeInfo tooltip_attrInfo,
			IWDAttributeInfo color_attrInfo, WDCellHAlign hAlign, WDCellVAlign vAlign) {
		IWDProgressIndicator progress = (IWDProgressIndicator) createElement(
				IWDProgressIndicator.class, key, null);
		IWDGridData layout = (IWDGridData) progress
				.createLayoutData(IWDGridData.class);
		layout.setHAlign(hAlign);
		layout.setVAlign(vAlign);
		progress.bindPercentValue(attrInfo);
		if (tooltip_attrInfo != null) {
			progress.bindTooltip(tooltip_attrInfo);
		}
		if (color_attrInfo != null) {
			progress.bindBarColor(color_attrInfo);
		}

		return progress;
	}

	// Image link with empty text and the attribute as image source. Its UWLActions event carries
	// uwlAction=onItemClick and the column id, and maps the event's nodeElement source to
	// uwlCurrentNodeElement so the handler gets the clicked row's element; columnId is the plain
	// column id even when key is a variant key.
	private IWDLinkToAction createImageLinkToAction(String columnId, String key,
			IWDAttributeInfo attrInfo, IWDAttributeInfo tooltip_attrInfo,
			IWDAttributeInfo color_attrInfo, IWDAttributeInfo linktype_attrInfo,
			WDCellHAlign hAlign, WDCellVAlign vAlign) {
		IWDLinkToAction imagelink = (IWDLinkToAction) createElement(
				IWDLinkToAction.class, key, null);
		IWDGridData layout = (IWDGridData) imagelink
				.createLayoutData(IWDGridData.class);
		layout.setHAlign(hAlign);
		layout.setVAlign(vAlign);
		imagelink.bindImageSource(attrInfo);
		imagelink.setText("");
		if (tooltip_attrInfo != null) {
			imagelink.bindTooltip(tooltip_attrInfo);
		}
		if (linktype_attrInfo != null) {
			imagelink.bindType(linktype_attrInfo);
		}

		IWDAction action = getAction(ACTION_NAME);
		imagelink.setOnAction(action);
		imagelink.mappingOfOnAction().addParameter(ACTION_TYPE_PARAMETER,
				ACTION_TYPE);
		imagelink.mappingOfOnAction().addParameter(COLUMN_ID_ACTION_PARAMETER,
				columnId);
		imagelink.mappingOfOnAction().addSourceMapping(NODE_ELEMENT,
				NODE_ELEMENT_FOR_EVENT_OBJECT);
		return imagelink;
	}

	// Same action wiring as the image link, but the attribute supplies the link text and wrapping
	// is always on.
	private IWDLinkToAction createLinkToAction(final String columnId, String key,
			IWDAttributeInfo attrInfo, IWDAttributeInfo tooltip_attrInfo,
			IWDAttributeInfo color_attrInfo, IWDAttributeInfo linktype_attrInfo,
			WDCellHAlign hAlign, WDCellVAlign vAlign) {
		IWDLinkToAction linkToAction = (IWDLinkToAction) createElement(
				IWDLinkToAction.class, key, null);
		IWDGridData layout = (IWDGridData) linkToAction.createLayoutData(IWDGridData.class);
		layout.setHAlign(hAlign);
		layout.setVAlign(vAlign);
		linkToAction.bindText(attrInfo);
		if (tooltip_attrInfo != null) {
			linkToAction.bindTooltip(tooltip_attrInfo);
		}
		if (linktype_attrInfo != null) {
			linkToAction.bindType(linktype_attrInfo);
		}

		IWDAction action = getAction(ACTION_NAME);
		linkToAction.setOnAction(action);
		linkToAction.mappingOfOnAction().addParameter(ACTION_TYPE_PARAMETER,
				ACTION_TYPE);
		linkToAction.mappingOfOnAction().addParameter(COLUMN_ID_ACTION_PARAMETER,
				columnId);
		linkToAction.mappingOfOnAction().addSourceMapping(NODE_ELEMENT,
				NODE_ELEMENT_FOR_EVENT_OBJECT);
		linkToAction.setWrapping(true);

		return linkToAction;
	}

	// With a null attribute the text is fixed to empty, which the NULL progress variant relies on.
	// The row_design attribute, when present, drives the design of every text view built here.
	private IWDTextView createTextViewEditor(String key,
			IWDAttributeInfo attrInfo, IWDAttributeInfo tooltip_attrInfo,
			IWDAttributeInfo color_attrInfo, WDCellHAlign hAlign, WDCellVAlign vAlign, boolean wrap) {
		IWDTextView textView = (IWDTextView) createElement(IWDTextView.class, key, null);
		IWDGridData layout = (IWDGridData) textView.createLayoutData(IWDGridData.class);
		layout.setHAlign(hAlign);
		layout.setVAlign(vAlign);
		if (attrInfo != null) {
			textView.bindText(attrInfo);
		} else {
			textView.setText("");
		}
		if (tooltip_attrInfo != null) {
			textView.bindTooltip(tooltip_attrInfo);
		}
		if (color_attrInfo != null) {
			textView.bindSemanticColor(color_attrInfo);
		}
      IWDAttributeInfo design_attrInfo = modelHelper.getAttribute(ROW_DESIGN);
      if (design_attrInfo != null) {
         textView.bindDesign(design_attrInfo);
      }
      textView.setWrapping(wrap);
		return textView;
	}

}
