/*
 * Builds view elements for a work-item display (labels, text views, links, buttons, images,
 * progress bars and menus) inside one view, reusing any element that already exists under the same
 * id. Every element goes through createElement, which joins a key and a sub-key with an
 * underscore, replaces '.' with '#', then looks the id up in the root view and creates the element
 * only if none is found. The add methods attach the element to a given container with grid layout
 * data, while most create methods return it with flow layout data for the caller to place. The
 * menu methods turn an item's actions, or a configured menu item collection, into separators,
 * sub-menus and action items bound to view actions. Static helpers resolve short and long action
 * texts with fallbacks and compute a table row count kept between 1 and 100.
 */
package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.MenuItem;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToURL;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuActionItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDProgressIndicator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDHorizontalDividerRuleHeight;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDProgressIndicatorBarColor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * This is an abstract utility class to create UI elements and manage related methods like getShortText, getLongText
 */

public abstract class AbstractComponentUtil {

    /**
     * Names of the three string parameters that createMenuActionItem sets on a menu item's action
     * when that action is HandlePopMenu.
     */
    private static final String MENU_ACTION_ID_PARAMETER = "actionRef"; //parameter name for menu action item
    private static final String MENU_ATTRIBUTE_ID_PARAMETER = "attributeId"; //parameter name for menu action item
    private static final String MENU_ID_PARAMETER = "menuItemId"; //parameter name for menu action item
    /**
     * The keys below are used as the first part of a menu element's id, so separators, sub-menus
     * and action items built from the same key never share an id.
     */
    private static final String MENU_LINK_TO_ACTION_KEY = "MenuActionItem"; //key to create Menu Action Item
    private static final String MENU_SEPERATOR_KEY = "MenuSeparator"; //key to create Menu Separator
    private static final String SUBMENU_KEY = "SubMenu"; //key to create Sub menu
    /**
     * A configured menu item with exactly this name and no action reference becomes a separator
     * instead of an action item; the comparison is case-sensitive.
     */
    private static final String MENU_SEPERATOR_FLAG = "uwlSeparator"; //flag to decide to add whether separator or not.
    /**
     * Prefixed to the attribute id handed down to nested menus, so ids built for sub-menu entries
     * differ from those of the top-level menu.
     */
    private static final String SUB_MENU_KEY = "Sub";
    /**
     * createMenu uses this key with the attribute id as sub-key, so each attribute id maps to one
     * menu element id, for example "Menu_status".
     */
    protected static final String MENU_KEY = "Menu"; //key to create Menu
    private static final String LINK_TO_URL_KEY = "ActionURL"; //key to create Action URL
    private static final String LINK_TO_ACTION_KEY = "ActionLink"; //key to create Action Link
    private static final String IMAGE_LINK_KEY = "ImageLink"; //key to create Image Link
    /**
     * addImage and createImage both use this sub-key, so the two return the same element when
     * called with the same key.
     */
    public static final String IMAGE_KEY = "Image";
    private static final String VALUE_TEXT_KEY = "valueText";
    private static final String LABEL_TEXT_KEY = "lableText"; //key to create Lable Text
    /**
     * Action name that selects the pop-menu parameter set in createMenuActionItem; any other
     * action name gets the uwlAction and columnId parameters instead.
     */
    public static final String POP_MENU_ACTION = "HandlePopMenu";

    /**
     * View in which every element is looked up and created; the constructor takes it from the
     * view's root container.
     */
    private final IWDView rootView;
    protected final Locale locale;
    /**
     * Stored as passed in; getMessageManager does not read this field but asks the view's
     * component.
     */
    protected final IWDMessageManager messageManager;
    protected final IWDTextAccessor textAccessor;
    /**
     * Logging location for this class
     */
    private static Location location = Location.getLocation(AbstractComponentUtil.class.getName());

    /**
     * The class argument is used only when no element exists under the id; an existing element is
     * returned unchanged, and callers then overwrite its properties. Example: key "Menu" and
     * sub-key "due.date" give the id "Menu_due#date". With both parts null the id is the empty
     * string.
     */
    protected IWDViewElement createElement(Class arg, String key, String subKey) {

        String name = combineWithUnderscore(key, subKey);
        name = getValidId(name);
        IWDViewElement element = rootView.getElement(name);
        if (element == null) {
            element = rootView.createElement(arg, name);
        }
        return element;
    }

    /**
     * If either part is null the other is returned unchanged, so two nulls give null; otherwise
     * the result is one + "_" + two, for example "prio" and "valueText" give "prio_valueText".
     */
    public String combineWithUnderscore(String one, String two) {
        if (two == null) {
            return one;
        }
        if (one == null) {
            return two;
        }
        StringBuffer finalKey = new StringBuffer();
        synchronized (finalKey) {
            finalKey.append(one).append("_").append(two);
        }
        return finalKey.toString();
    }

    /**
     * Construct a valid string id after replacing any invalid caracter such as '.' with a '#'
     * @param id
     * @return
     */
    private static final char[] replaceCharaterArrayFrom = { '.' };
    /**
     * The two arrays are parallel: the character at index i of the from array is swapped for the
     * character at the same index of the to array, so both must keep the same length.
     */
    private static final char[] replaceCharaterArrayTo = { '#' };

    /**
     * Null gives the empty string; otherwise each '.' becomes '#', for example "task.due.date"
     * gives "task#due#date".
     */
    public static String getValidId(String id) {
        String validId = "";
        if (id != null) {
            validId = new String(id);
            for (int i = 0; i < replaceCharaterArrayFrom.length; i++) {
                validId = validId.replace(replaceCharaterArrayFrom[i], replaceCharaterArrayTo[i]);
            }
        }
        return validId;
    }

    /**
     * Reverses getValidId, for example "task#due" gives "task.due". Any '#' already in the input
     * also becomes '.', so the round trip restores an id only if that id had no '#'.
     */
    public static String getOrginalId(String id) {
        String orgId = "";
        if (id != null) {
            orgId = new String(id);
            for (int i = 0; i < replaceCharaterArrayTo.length; i++) {
                orgId = orgId.replace(replaceCharaterArrayTo[i], replaceCharaterArrayFrom[i]);
            }
        }
        return orgId;
    }

    /**
     * Action lookup is by name on the root view; the link, button and menu creators bind whatever
     * this returns.
     */
    protected IWDAction getAction(String actionName) {
        return rootView.getAction(actionName);
    }

    /**
     * Applies the same '.' to '#' translation as createElement, so callers pass the raw id; unlike
     * createElement, no sub-key is added, so the full combined id must be given.
     */
    protected IWDViewElement getElement(String element) {
        return rootView.getElement(getValidId(element));
    }

    /**
     * Reads the manager from the root view's component, not from the messageManager field set in
     * the constructor.
     */
    protected IWDMessageManager getMessageManager() {
        return rootView.getComponent().getMessageManager();
    }

    /**
     * Contructor
     * @param messageManager a message manager
     * @param textAccessor a text accessor
     * @param view  root view
     * @param locale a locale
     */
    public AbstractComponentUtil(IWDMessageManager messageManager, IWDTextAccessor textAccessor, IWDView view, Locale locale) {
        // The view's root element must be an IWDTransparentContainer, or this cast throws
        // ClassCastException; the stored view is the one owning that container.
        final IWDTransparentContainer rootContainer = (IWDTransparentContainer) view.getRootElement();
        this.messageManager = messageManager;
        this.textAccessor = textAccessor;
        this.rootView = rootContainer.getView();
        this.locale = locale;
    }

    /**
     * Adds a label with the given text to a UI element container.
     * @param attributeContainer
     * @param key - this is the key mapped with the view.  
     * @param text - the label
     */

    public IWDLabel addStandardLabel(IWDTransparentContainer attributeContainer, String key, String text) {
        // The label's id is key + "_lableText". addLabel builds its text view under the same id,
        // so within one view a key can serve only one of the two, because the later cast would
        // fail on the other element type.
        IWDLabel label = (IWDLabel) createElement(IWDLabel.class, key, LABEL_TEXT_KEY);
        label.setText(text);
        // Grid layout data, so these settings apply when the container is laid out as a grid: the
        // label sits at the top of a 10% wide cell with 10px below it.
        IWDGridData labelLayoutData = (IWDGridData) label.createLayoutData(IWDGridData.class);
        labelLayoutData.setVAlign(WDCellVAlign.TOP);
        labelLayoutData.setWidth("10%");
        labelLayoutData.setPaddingBottom("10px");
        attributeContainer.addChild(label);

        return label;
    }

    /**
     * add label and  horizontal gutter to a UI element container
     * @param attributeContainer
     * @param key
     * @param text
     * @param design
     */
    public void addLabel(IWDTransparentContainer attributeContainer, String key, String text, WDTextViewDesign design) {
        // The text view shares the "_lableText" sub-key with addStandardLabel and wraps long text;
        // baseline alignment lines it up with neighbouring cells.
        IWDTextView textView = (IWDTextView) createElement(IWDTextView.class, key, LABEL_TEXT_KEY);
        textView.setDesign(design);
        textView.setText(text);
        textView.setWrapping(true);
        IWDGridData textViewLayoutData = (IWDGridData) textView.createLayoutData(IWDGridData.class);
        textViewLayoutData.setVAlign(WDCellVAlign.BASELINE);
        attributeContainer.addChild(textView);

        // The gutter gets its own id, key + "_HorizontalGutter", and is added after the text, so
        // it draws a small rule directly under the heading across 98% of the width.
        IWDHorizontalGutter horizontalGutter = (IWDHorizontalGutter) createElement(IWDHorizontalGutter.class, key, "HorizontalGutter");
        horizontalGutter.setWidth("98%");
        horizontalGutter.setHeight(WDHorizontalDividerRuleHeight.SMALL);
        IWDGridData horizontalGutterLayoutData = (IWDGridData) horizontalGutter.createLayoutData(IWDGridData.class);
        horizontalGutterLayoutData.setVAlign(WDCellVAlign.TOP);
        horizontalGutterLayoutData.setWidth("98%");
        attributeContainer.addChild(horizontalGutter);
    }

    /**
     * add a value to a layout stucture container given
     * @param attributeContainer
     * @param key
     * @param text
     * @param color when not a semantic color, color will not be considered
     * @param design
     */
    public IWDTextView addValue(IWDTransparentContainer attributeContainer, String key, String text, Object color, WDTextViewDesign design) {
        // Delegates with addBottomPadding set to true, so each value added this way gets 12px of
        // space below it.
        return addValue(attributeContainer, key, text, color, design, true);

    }

    /**
     * Every link made here binds to the view action "UWLAction" whatever actionName is; actionName
     * goes only into the "id" parameter. The id uses the "ActionLink" sub-key, the same one as
     * createLinkAction, so both return one element for the same key.
     */
    public IWDUIElement addLink(IWDTransparentContainer attributeContainer, String key, String text, String tooltip, String actionName) {
        IWDLinkToAction actionlink = (IWDLinkToAction) createElement(IWDLinkToAction.class, key, LINK_TO_ACTION_KEY);
        actionlink.setTooltip(tooltip);
        actionlink.setText(text);
        IWDAction action = getAction("UWLAction");
        actionlink.setOnAction(action);
        actionlink.mappingOfOnAction().setString("id", actionName);
        //set Layout Data
        IWDGridData linkLayoutData = (IWDGridData) actionlink.createLayoutData(IWDGridData.class);
        // A 45% wide top-aligned cell with 6px left padding, matching addValue, so links and
        // values line up in the same column.
        linkLayoutData.setWidth("45%");
        linkLayoutData.setVAlign(WDCellVAlign.TOP);
        linkLayoutData.setPaddingLeft("6px");
        attributeContainer.addChild(actionlink);
        return actionlink;
    }

    /**
     * add a value to a layout stucture container given
     * @param attributeContainer
     * @param key
     * @param text
     * @param color when not a semantic color, color will not be considered
     * @param design
     * @param addBottomPadding if true, padding adds between two values
     */
    public IWDTextView addValue(IWDTransparentContainer attributeContainer, String key, String text, Object color, WDTextViewDesign design, boolean addBottomPadding) {
        // The text view's id is key + "_valueText", so calling again with the same key reuses and
        // re-adds the same element.
        final IWDTextView textView = (IWDTextView) createElement(IWDTextView.class, key, VALUE_TEXT_KEY);
        textView.setDesign(design);
        textView.setText(text);
        textView.setWrapping(true);
        //set Layout Data
        final IWDGridData textViewLayoutData = (IWDGridData) textView.createLayoutData(IWDGridData.class);
        textViewLayoutData.setWidth("45%");
        textViewLayoutData.setVAlign(WDCellVAlign.TOP);
        textViewLayoutData.setPaddingLeft("6px");
        if (addBottomPadding) {
            textViewLayoutData.setPaddingBottom("12px");
        }
        // A semantic color is set only when color is a WDTextViewSemanticColor; null or any other
        // type leaves the current color, so a reused element keeps the color an earlier call gave
        // it.
        if (color instanceof WDTextViewSemanticColor) {
            textView.setSemanticColor((WDTextViewSemanticColor) color);
        }
        attributeContainer.addChild(textView);
        return textView;
    }

    /**
     * add a progress indicator to a layout stucture container given
     * @param attributeContainer
     * @param key
     * @param number the percent value, 0 when null
     * @param color when not a bar color, color will not be considered
     * @param addBottomPadding if true, padding adds between two values
     */
    public IWDProgressIndicator addProgress(IWDTransparentContainer attributeContainer, String key, Number number, Object color, boolean addBottomPadding) {
        // A null number shows as 0; intValue drops any fraction, so 42.9 shows as 42.
        int value = 0;
        if (number != null) {
            value = number.intValue();
        }
        IWDProgressIndicator progress = (IWDProgressIndicator) createElement(IWDProgressIndicator.class, key, "ProgressIndication");
        progress.setPercentValue(value);
        // Like addValue, only a WDProgressIndicatorBarColor is applied; any other color argument
        // is ignored.
        if (color instanceof WDProgressIndicatorBarColor) {
            progress.setBarColor((WDProgressIndicatorBarColor) color);
        }
        IWDGridData progressLayoutData = (IWDGridData) progress.createLayoutData(IWDGridData.class);
        progressLayoutData.setPaddingLeft("6px");
        progressLayoutData.setPaddingRight("6px");
        if (addBottomPadding) {
            progressLayoutData.setPaddingBottom("12px");
        }
        attributeContainer.addChild(progress);
        return progress;
    }

    /**
     * Fills an attribute table with an image giving an image Source 
     * @param     attributeContainer the container that must be filled
     * @param     key the main tag of the image
     * @param     imageSrc the source of image
     * @param     tooltip the tooltip and alternative text of the image
     * @param     addBottomPadding true if we want to add an padding at 
     *            the bottom of the row, false otherwise
     */
    public IWDImage addImage(IWDTransparentContainer attributeContainer, String key, String imageSrc, String tooltip, boolean addBottomPadding) {
        // The id is key + "_Image", shared with createImage. Here the image is added to the
        // container before its grid layout data is created, with 6px left padding and optional
        // 12px below.
        final IWDImage image = (IWDImage) createElement(IWDImage.class, key, IMAGE_KEY);
        image.setTooltip(tooltip);
        image.setSource(imageSrc);
        image.setAlt(tooltip);
        attributeContainer.addChild(image);
        //set Layout Data
        final IWDGridData imageLayoutData = (IWDGridData) image.createLayoutData(IWDGridData.class);
        imageLayoutData.setPaddingLeft("6px");
        if (addBottomPadding) {
            imageLayoutData.setPaddingBottom("12px");
        }
        return image;
    }

    /**
     * The image is not added to any container; the caller must place it, ideally in a flow-laid
     * container, because its layout data is flow data with 3px of right padding.
     */
    public IWDImage createImage(String id, String tooltip, String imageSrc) {
        IWDImage image = (IWDImage) createElement(IWDImage.class, id, IMAGE_KEY);
        image.setTooltip(tooltip);
        image.setSource(imageSrc);
        image.setAlt(tooltip);
        IWDFlowData imageLayoutData = (IWDFlowData) image.createLayoutData(IWDFlowData.class);
        imageLayoutData.setPaddingRight("3px");
        return image;
    }

    /**
     * The id is id + "_ImageLink"; the tooltip also serves as the image's alternative text.
     * Parameters from the map are added in the map's iteration order, then the named view action
     * is bound.
     */
    public IWDLinkToAction createImageLinkAction(String id, String tooltip, String imageSrc, String actionName, Map actionParameters, boolean createGridLayoutData) {
        IWDLinkToAction imagelink = (IWDLinkToAction) createElement(IWDLinkToAction.class, id, IMAGE_LINK_KEY);
        imagelink.setTooltip(tooltip);
        imagelink.setImageAlt(tooltip);
        imagelink.setImageSource(imageSrc);
        IWDAction action = getAction(actionName);
        String key;
        String value;
        if (actionParameters != null) {
            Iterator it = actionParameters.keySet().iterator();
            while (it.hasNext()) {
                key = (String) it.next();
                // Each key and value must be a String, because any other type fails this cast with
                // ClassCastException; a null map adds no parameters.
                value = (String) actionParameters.get(key);
                imagelink.mappingOfOnAction().addParameter(key, value);
            }
        }
        imagelink.setOnAction(action);
        // The flag picks the layout data: grid data (left aligned, baseline, 90% wide) for a grid
        // container, or flow data with only 3px of right padding.
        if (createGridLayoutData) {
            IWDGridData imageLayoutData = (IWDGridData) imagelink.createLayoutData(IWDGridData.class);
            imageLayoutData.setHAlign(WDCellHAlign.LEFT);
            imageLayoutData.setVAlign(WDCellVAlign.BASELINE);
            imageLayoutData.setWidth("90%");
            imageLayoutData.setPaddingRight("3px");
        } else {
            IWDFlowData imageLayoutData = (IWDFlowData) imagelink.createLayoutData(IWDFlowData.class);
            imageLayoutData.setPaddingRight("3px");
        }
        return imagelink;
    }

    /**
     * The id is id + "_ActionLink", the same one addLink uses for the same key. Map keys and
     * values must be Strings, as in createImageLinkAction; the link is returned without being
     * added to a container.
     */
    public IWDLinkToAction createLinkAction(String id, String text, String tooltip, String actionName, Map actionParameters) {
        IWDLinkToAction actionlink = (IWDLinkToAction) createElement(IWDLinkToAction.class, id, LINK_TO_ACTION_KEY);
        actionlink.setTooltip(tooltip);
        actionlink.setText(text);
        IWDAction action = getAction(actionName);
        String key;
        String value;
        if (actionParameters != null) {
            Iterator it = actionParameters.keySet().iterator();
            while (it.hasNext()) {
                key = (String) it.next();
                value = (String) actionParameters.get(key);
                actionlink.mappingOfOnAction().addParameter(key, value);
            }
        }
        actionlink.setOnAction(action);
        IWDFlowData linkLayoutData = (IWDFlowData) actionlink.createLayoutData(IWDFlowData.class);
        linkLayoutData.setPaddingRight("3px");
        return actionlink;
    }

    /**
     * This overload differs from the one above only in its fifth parameter (String target instead
     * of Map), so a call passing a literal null there is ambiguous and does not compile. The id is
     * id + "_ActionURL".
     */
    public IWDLinkToURL createLinkAction(String id, String text, String tooltip, String url, String target) {
        IWDLinkToURL actionlink = (IWDLinkToURL) createElement(IWDLinkToURL.class, id, LINK_TO_URL_KEY);
        actionlink.setTooltip(tooltip);
        actionlink.setText(text);
        actionlink.setReference(url);
        actionlink.setTarget(target);
        IWDFlowData linkLayoutData = (IWDFlowData) actionlink.createLayoutData(IWDFlowData.class);
        linkLayoutData.setPaddingRight("3px");
        return actionlink;
    }

    /**
     * The sub-key is null, so combineWithUnderscore returns id unchanged and the button's id is
     * just the translated id. Map entries must be Strings as in the link creators.
     */
    public IWDButton createButtonAction(String id, String text, String tooltip, String actionName, Map actionParameters) {
        IWDButton button = (IWDButton) createElement(IWDButton.class, id, null);
        button.setText(text);
        button.setTooltip(tooltip);
        IWDAction action = getAction(actionName);
        String key;
        String value;
        if (actionParameters != null) {
            Iterator it = actionParameters.keySet().iterator();
            while (it.hasNext()) {
                key = (String) it.next();
                value = (String) actionParameters.get(key);
                button.mappingOfOnAction().addParameter(key, value);
            }
        }
        button.setOnAction(action);
        IWDFlowData buttonLayoutData = (IWDFlowData) button.createLayoutData(IWDFlowData.class);
        buttonLayoutData.setPaddingRight("3px");
        return button;
    }

    /**
     * Fallback chain: the action's own short text, then the text found for the key actionName +
     * "Short" (the action name is passed as the lookup's third argument), then the bare action
     * name. Null or whitespace-only text counts as missing. Example: an action "approve" with no
     * short text is looked up under "approveShort". A null action gives null.
     */
    public static String getShortText(Action uwlAction, Locale locale) {
        String text = null;
        if (uwlAction != null) {
            text = uwlAction.getShortText(locale);
            String actionName = uwlAction.getName();
            if (text == null || text.trim().length() == 0) {
                text = TextMessageKey.lookUpTextByKey(actionName + "Short", locale, actionName);
            }
            if (text == null || text.trim().length() == 0) {
                text = actionName;
            }
        }
        return text;
    }

    /**
     * Fallback is the action's long text, then the lookup of actionName + "Long" with null as the
     * third argument. The result is never null: a null action or no text at all gives the empty
     * string, but whitespace-only text from the lookup is returned as is.
     */
    public static String getLongText(Action uwlAction, Locale locale) {
        String text = null;
        if (uwlAction != null) {
            text = uwlAction.getLongText(locale);
            String actionName = uwlAction.getName();
            if (text == null || text.trim().length() == 0) {
                text = TextMessageKey.lookUpTextByKey(actionName + "Long", locale, null);
            }
        }
        if (text == null) {
            return "";
        }
        return text;
    }

    /**
     * 
     * @param uwlService
     * @param attributeId - the identifier is used for matching
     * @param actionHandlerId
     * @param mic
     * @param item
     * @param excludeSet - menu ids to be exclude from UI menu
     * @param currentMenuItemKey - menu keys whose items are shown disabled in UI menu.
     * @param isCurrentRowSelection - if false, the menu is created without items
     * @return
     */
    public IWDMenu createMenu(ServiceHelper uwlService, String attributeId, String actionHandlerId, MenuItemCollection mic, Item item, Set excludeSet, Set currentMenuItemKey, boolean isCurrentRowSelection) {
        // Returns null when the collection is null or empty. The menu's id is "Menu_" +
        // attributeId. Items are added only when isCurrentRowSelection is true, otherwise the menu
        // comes back without items from this call.
        IWDMenu menu = null;
        if (mic != null && (mic.size() > 0)) {
            menu = (IWDMenu) createElement(IWDMenu.class, MENU_KEY, attributeId);
            if (isCurrentRowSelection) {
                addMenuItems(uwlService, menu, attributeId, actionHandlerId, mic, item, excludeSet, currentMenuItemKey);
            }

        }
        return menu;
    }

    /**
     * Overload for subclasses that builds items straight from a list of Action objects, with no
     * menu item configuration, exclude set or disabled-key rules. The addMenuSeperator flag puts
     * at most one separator before the first action that passes the filter, and only if the menu
     * already has items; resetting the flag affects this call only.
     */
    protected void addMenuItems(ServiceHelper uwlService, IWDMenu menu, String attributeId, String actionHandlerId, List actionList, //All Actions allowed for item
            Item item, boolean addMenuSeperator) {
        if (actionList == null || item == null) {
            return;
        }
        boolean subProcessRunning = uwlService.isSubProcessRunning(item);
        for (int i = 0; i < actionList.size(); i++) {
            // The id part is attributeId_count_internalId, for example "status_3_ABC". Since the
            // count includes separators, each pass gets a fresh value; the separator and the
            // action item can share this string because their ids start with different keys.
            StringBuffer newKey = new StringBuffer(attributeId).append("_").append(menu.numberOfItems()).append("_").append(item.getInternalId());
            Action action = (Action) actionList.get(i);

            //ignore launch-by-item actions without url
            boolean isUIAction = "UIActionHandler".equals(action.getHandler()) || uwlService.getActionHandler(item.getInternalId(), action) != null;
            try {
                if (!isUIAction && uwlService.isActionLaunchable(action, item)) {
                    String url = uwlService.getActionUrl(action, item, null);
                    if (url == null) {
                        continue;
                    }
                }
            } catch (UWLException e) {
                // A lookup failure is logged and that one action is skipped, so the remaining
                // actions still get items.
                Logger.logException(location, Logger.UWL_UI, e);
                continue;
            }

            if (addMenuSeperator) {
                if (menu.numberOfItems() > 0) {
                    menu.addItem(createMenuSeparator(newKey.toString()));
                }
                addMenuSeperator = false;
            }
            boolean enable = true;

            // While a subprocess runs, only actions whose display_order_priority property equals
            // "uwlSubprocessRunningOnly" stay enabled.
            if (subProcessRunning && !"uwlSubprocessRunningOnly".equals(action.getProperty("display_order_priority"))) {
                enable = false;
            }

            menu.addItem(createMenuActionItem(newKey.toString(), null, actionHandlerId, attributeId, action, enable));
        }
        return;
    }

    /**
     * Recursive builder for a configured collection. excludeSet must not be null once any item has
     * an action reference, since contains is called on it. Items without an action reference keep
     * a null action and are still added as separators, sub-menus or action items named by the menu
     * item.
     */
    private void addMenuItems(ServiceHelper uwlService, IWDMenu menu, String attributeId, String actionHandlerId, MenuItemCollection mic, //All Actions allowed for item
            Item item, Set excludeSet, Set currentMenuItemKey) {
        if (mic == null || mic.size() == 0 || item == null) {
            return;
        }
        MenuItem[] menuItems = mic.getMenuItems();
        boolean subProcessRunning = uwlService.isSubProcessRunning(item);
        for (int i = 0; i < menuItems.length; i++) {
            String actionRef = menuItems[i].getActionRef();
            Action action = null;
            if (actionRef != null && actionRef.trim().length() > 0) {
                // An action reference is dropped from the menu when it is excluded, when the item
                // has no such action, or when it is launchable but yields no URL. Here only the
                // handler name marks a UI action; the service is not asked for an action handler,
                // unlike the list overload.
                if (excludeSet.contains(actionRef)) { //exclude those defined //non relevant for the user or additional..
                    continue;
                }
                action = uwlService.getActionForItem(item, actionRef);
                if (action == null) {
                    continue;
                }
                boolean isUIAction = "UIActionHandler".equals(action.getHandler());
                try {
                    if (!isUIAction && uwlService.isActionLaunchable(action, item)) {
                        String url = uwlService.getActionUrl(action, item, null);
                        if (url == null) {
                            continue;
                        }
                    }
                } catch (UWLException e) {
                    Logger.logException(location, Logger.UWL_UI, e);
                    continue;
                }
            } else {
                actionRef = null;
            }
            boolean enable = true;
            String menuItemName = menuItems[i].getName();
            // A menu item is disabled when its name, lowercased with English rules, is in
            // currentMenuItemKey, for example "High" against {"high"}. The names "0" and "1" also
            // match the keys "false" and "true", so "1" is disabled when the set holds "true".
            if (currentMenuItemKey != null && menuItemName != null) {
                menuItemName = menuItemName.toLowerCase(Locale.ENGLISH);
                if (currentMenuItemKey.contains(menuItemName)) {
                    enable = false;
                } else if (menuItemName.equals("0") && currentMenuItemKey.contains("false")) {
                    enable = false;
                } else if (menuItemName.equals("1") && currentMenuItemKey.contains("true")) {
                    enable = false;
                }
            }
            // attributeId_i names the sub-menu and the separator. Nested entries receive "Sub_" +
            // newKey as their attribute id, for example "prio_2" becomes "Sub_prio_2", which also
            // becomes the columnId or attributeId parameter of their action items.
            String newKey = attributeId + "_" + i;
            if (menuItems[i].hasSubMenus()) {
                IWDMenu subMenu = createSubMenu(newKey, menuItems[i]);
                this.addMenuItems(uwlService, subMenu, combineWithUnderscore(SUB_MENU_KEY, newKey), actionHandlerId, menuItems[i].getSubMenuItemCollection(), item, excludeSet, currentMenuItemKey);
                // The sub-menu is added only if the recursion gave it at least one entry, so a
                // sub-menu whose entries were all filtered out does not appear.
                if (subMenu.numberOfItems() > 0) {
                    menu.addItem(subMenu);
                }
            } else if (MENU_SEPERATOR_FLAG.equals(menuItems[i].getName()) && actionRef == null) {
                menu.addItem(createMenuSeparator(newKey));
            } else {

                // The action item's id part is attributeId and i with no underscore, for example
                // "prio2". Any running subprocess disables every action item here; unlike the list
                // overload, no action property keeps an item enabled.
                menu.addItem(createMenuActionItem(attributeId + i, menuItems[i], actionHandlerId, attributeId, action, enable && !subProcessRunning));
            }
        }
        return;
    }

    /**
     * The sub-menu's id is "SubMenu_" + key. Its title is the localized short text, or the menu
     * item's name when that text is null or blank.
     */
    private IWDMenu createSubMenu(String key, MenuItem menuItem) {
        IWDMenu subMenu = (IWDMenu) createElement(IWDMenu.class, SUBMENU_KEY, key);
        String text = menuItem.getShortText(locale);
        if (text == null || text.trim().length() == 0) {
            text = menuItem.getName();
        }
        subMenu.setTitle(text);
        return subMenu;
    }

    /**
     * The separator's id is "MenuSeparator_" + key; reusing a key returns the existing separator.
     */
    private IWDMenuSeparator createMenuSeparator(String key) {
        IWDMenuSeparator menuSeparator = (IWDMenuSeparator) createElement(IWDMenuSeparator.class, MENU_SEPERATOR_KEY, key);
        return menuSeparator;
    }

    /**
     * Text comes from the menu item's short text, then the action's short text, then the menu
     * item's name or, with no menu item, the action's name. The action's long text becomes the
     * tooltip only on the path where the action also supplies the text. At least one of menuItem
     * and action must be non-null, or the action.getName() calls throw NullPointerException.
     */
    private IWDMenuActionItem createMenuActionItem(String key, MenuItem menuItem, String actionId, String attributeId, Action action, boolean enable) {
        IWDMenuActionItem menuActionItem = (IWDMenuActionItem) createElement(IWDMenuActionItem.class, MENU_LINK_TO_ACTION_KEY, key);
        String text = null;
        String tooltip = null;
        if (menuItem != null) {
            text = menuItem.getShortText(locale);
            tooltip = menuItem.getLongText(locale);
        }
        if ((text == null || text.trim().length() == 0) && action != null) {
            text = action.getShortText(locale);
            if (tooltip == null || tooltip.trim().length() == 0) {
                tooltip = action.getLongText(locale);
            }
        }
        if (text == null || text.trim().length() == 0) {
            if (menuItem != null) {
                text = menuItem.getName();
            } else {
                text = action.getName();
            }
        }
        menuActionItem.setText(text);
        menuActionItem.setEnabled(enable);
        menuActionItem.setOnAction(getAction(actionId));
        String mappingName = null;
        String actionRefName = null;
        // With a menu item, its name and action reference are passed; without one, the action's
        // name fills both, as in the list overload. A menu item with no action reference passes
        // null as its reference.
        if (menuItem != null) {
            mappingName = menuItem.getName();
            actionRefName = menuItem.getActionRef();
        } else {
            mappingName = action.getName();
            actionRefName = action.getName();
        }
        // HandlePopMenu gets the menu item id, attribute id and action reference; any other action
        // gets uwlAction and columnId. Both also map the nodeElement source to
        // uwlCurrentNodeElement.
        if (POP_MENU_ACTION.equals(actionId)) {
            menuActionItem.mappingOfOnAction().setString(MENU_ID_PARAMETER, mappingName);
            menuActionItem.mappingOfOnAction().setString(MENU_ATTRIBUTE_ID_PARAMETER, attributeId);
            menuActionItem.mappingOfOnAction().setString(MENU_ACTION_ID_PARAMETER, actionRefName);
            menuActionItem.mappingOfOnAction().addSourceMapping("nodeElement", "uwlCurrentNodeElement");
        } else {
            menuActionItem.mappingOfOnAction().setString("uwlAction", actionRefName);
            menuActionItem.mappingOfOnAction().setString("columnId", attributeId);
            menuActionItem.mappingOfOnAction().addSourceMapping("nodeElement", "uwlCurrentNodeElement");
        }
        return menuActionItem;
    }

    /**
     * Disabled placeholder item with the localized no_menu_item_found text and no bound action.
     * Its id begins with the same key as the action items, so the key chosen here must not equal
     * one used for an action item in the same view.
     */
    protected IWDMenuActionItem createEmptyMenuItem(String key) {
        IWDMenuActionItem menuActionItem = (IWDMenuActionItem) createElement(IWDMenuActionItem.class, MENU_LINK_TO_ACTION_KEY, key);
        String text = TextMessageKey.no_menu_item_found.getTextMessage(locale);
        menuActionItem.setText(text);
        menuActionItem.setEnabled(false);
        return menuActionItem;
    }

    /**
     * Calculate the number of row to be displayed according to personalization and configuration parameters.
     * @param isPersonalized true if user is personalized
     * @param useExpandedRowSize true if i want to use the doubel row size
     * @param initialRowSize initial row size, used only when not personalized
     * @param expandedRowSize expanded row size
     * @param viewDefinedInitialRowSize initial row size defined in configuration  
     * @return the number of row for the uwl table
     */
    public static int numberOfRowsToDisplay(boolean isPersonalized, boolean useExpandedRowSize, int initialRowSize, int expandedRowSize, int viewDefinedInitialRowSize) {
        // The base size is initialRowSize when the user is not personalized and it is at least 0;
        // otherwise the view's configured size. Expanding doubles the base when expandedRowSize is
        // negative, else it takes expandedRowSize only if that is larger. Examples: initial 10,
        // expanded -1 gives 20; base 30, expanded 25 keeps 30; base 60 doubled gives 120, cut to
        // 100.
        int rowSize;
        if (!isPersonalized && initialRowSize >= 0) {
            rowSize = initialRowSize;
        } else {
            rowSize = viewDefinedInitialRowSize;
        }
        if (useExpandedRowSize) {
            if (expandedRowSize < 0) {
                rowSize = rowSize * 2;
            } else {
                if (expandedRowSize > rowSize) {
                    rowSize = expandedRowSize;
                }
            }
        }
        // Sizes above 100 are cut to 100 with a warning in the log.
        if (rowSize > 100) {
            rowSize = 100;
            location.warningT(Logger.UWL_UI, "The row size specified is larger then 100.  Therefore using 100 max.");
        }
        if (location.beDebug()) {
            location.debugT(Logger.UWL_UI, "Number of row for the uwl table calculated is " + rowSize);
        }
        // The floor of 1 means a base of 0 or a negative configured size still shows one row.
        return Math.max(rowSize, 1);
    }

}
