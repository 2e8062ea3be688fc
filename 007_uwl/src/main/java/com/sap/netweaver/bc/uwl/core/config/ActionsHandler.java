package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for one Actions element. Each constructor sets exactly one parent, and that parent
 * receives the finished actions and answers reference lookups. The per-action fields below hold
 * the state of the Action being parsed and are reset when it closes.
 */
public class ActionsHandler extends DefaultHandler implements IDescriptionsParent {
  Action[] ret;
  /**
   * Stores the list of sap Action.
   */
  List list = new ArrayList();

  /**
   * Stores the set of the names of the actions.
   */
  Set currentActions = new HashSet();

  /**
   * Stores the name of the current sap Action.
   */
  String name;

  /**
   * Stores the properties of the current sap Action.
   */
  HashMap ps;

  /**
   * Stores the Descriptions of the current sap Action.
   */
  Descriptions ds;

  Descriptions confirmDesc;

  /**
   * Stores if sap Action is a UserDecision.
   */
  boolean ud;

  /**
   * Stores the handler of the current sap Action.
   */
  String handler;

  /**
   * Stores the ReferenceBundle of the current sap Action.
   */
  String refBundle;

  boolean returnToDetailViewAllowed = true;

  boolean launchInNewWindow = false;

  boolean launchInNewWindowWithPortalFrame = false;
  
  String wdPortalNavigationMode = null;

  String launchWindowName;

  String launchWindowFeatures;

  String reference;

  CompoundExpression ce;

  String actionGroupName = null;

  boolean isDefaultGroupAction = false;

  /**
   * The XML parser
   */
  private XMLReader reader;

  /**
   * Parent item type handler
   */
  private ItemTypeHandler itemTypeParent;

  private ViewHandler viewParent;

  private RootHandler rootParent;

  private static final Location location = Location.getLocation(ActionsHandler.class.getName());

  private final boolean bTraceInfo = location.beInfo();

  /**
   * Constructs the handler for the Actions configuration information of an item type.
   * 
   * @param parent
   *            The parent in the handling chain
   * @param read
   *            The parser
   */
  public ActionsHandler(ItemTypeHandler parent, XMLReader read) {
    itemTypeParent = parent;
    reader = read;
  }

  /**
   * Constructs the handler for the Actions configuration information for a Root.
   * 
   * @param parent
   *            The parent in the handling chain
   * @param read
   *            The parser
   */
  ActionsHandler(RootHandler parent, XMLReader read) {
    rootParent = parent;
    reader = read;
  }

  /**
   * Sets up the view action handler.
   * 
   * @param viewHandler
   *            The parent handler
   * @param read
   *            The XML Parser
   */
  public ActionsHandler(ViewHandler viewHandler, XMLReader read) {
    viewParent = viewHandler;
    reader = read;
  }

  /**
   * The Actions element carries no attributes this handler reads. The call keeps the same go
   * signature as the other child handlers.
   */
  void go(Attributes attributes) throws SAXException {
    attributes.getLength();
  }

  /**
   * Handles an opening XML element relating to an sap Action configuration.
   * 
   * @param namespaceURI
   *            The namespace URI
   * @param localName
   *            The element name
   * @param rawName
   *            The raw namespace name
   * @param attributes
   *            The attributes for the current sap Action
   * @exception SAXException
   *                Thrown if there is an error with the information the during parsing
   */
  public void startElement(String namespaceURI, String localName, String rawName, Attributes attributes)
      throws SAXException {
    if ("Action".equals(localName)) {

      // A blank reference counts as no reference. The Action then has to be defined inline.
      reference = attributes.getValue("reference");
      if (reference != null && reference.trim().length() == 0) {
        reference = null;
      }
      // A referenced action takes all its settings from the shared definition, so its local
      // attributes are skipped here. Only groupAction further down is still read for it.
      if (reference == null) {
        name = attributes.getValue("name");
        refBundle = Utility.getReferenceBundle(attributes);
        // The same value decides ud: groupAction is used if present, otherwise userDecision. ud is
        // true only when that value is exactly "yes".
        String val = attributes.getValue("groupAction");
        if (val == null) {
          val = attributes.getValue("userDecision");
        }
        ud = "yes".equals(val);
        handler = attributes.getValue("handler");
        Utility.checkEmpty("Action", "handler", handler);

        /*
         * The attribute launchInNewWindow may have the values yes, no or portal. This block
         * sets the local flags launchInNewWindow, launchInNewWindowWithPortalFrame and
         * wdPortalNavigationMode accordingly
         */
        String launchWindowMode = attributes.getValue("launchInNewWindow");
        // Value mapping: "yes" gives a new window; "portal" gives a new window with portal frame;
        // "no" or absent gives neither. Any other value, for example a WebDynpro mode string,
        // leaves both flags false and is kept as the navigation mode.
        launchInNewWindow = "yes".equals(launchWindowMode) || "portal".equals(launchWindowMode);
        launchInNewWindowWithPortalFrame = "portal".equals(launchWindowMode);
        if (launchInNewWindowWithPortalFrame == false && "yes".equals(launchWindowMode) == false
            && "no".equals(launchWindowMode) == false) {
            /*
             * If it is not no, yes or portal, then it is a WebDynpro Portal Navigation Mode
             */
            wdPortalNavigationMode = launchWindowMode;
        }
        launchWindowName = attributes.getValue("launchNewWindowName");
        launchWindowFeatures = attributes.getValue("launchNewWindowFeatures");

        String returnToDetailViewAllowedStr =
            attributes.getValue("returnToDetailViewAllowed");
        // When the attribute is absent, the default true from the field, restored after each
        // Action, stays in place.
        if (returnToDetailViewAllowedStr != null) {
          returnToDetailViewAllowed = "yes".equals(returnToDetailViewAllowedStr);
        }
      }

      String groupName = attributes.getValue("groupAction");
      // A blank group name is ignored. defaultGroupAction is only looked at when a group is named.
      if (groupName != null && groupName.trim().length() > 0) {
        actionGroupName = groupName;

        String defaultGroupAction = attributes.getValue("defaultGroupAction");
        isDefaultGroupAction = "yes".equals(defaultGroupAction);
      }
    } else if ("Descriptions".equals(localName)) {
      // The child handler owns the reader until it calls back into done, which reinstalls this
      // handler.
      DescriptionsHandler dh = new DescriptionsHandler(this, reader);
      dh.go(attributes);

      reader.setContentHandler(dh);
    } else if ("Properties".equals(localName)) {
      PropertiesHandler ph = new PropertiesHandler(this, reader);
      ph.go(attributes);
      reader.setContentHandler(ph);
    } else if ("ConfirmDescriptions".equals(localName)) {
      ConfirmDescriptionsHandler dh = new ConfirmDescriptionsHandler(this, reader);
      dh.go(attributes);

      reader.setContentHandler(dh);
    } else if ("CompoundExpression".equals(localName)) {
      // The reader is switched before go here, unlike the other branches. Any events go triggers
      // already reach the expression handler.
      CompoundExpressionHandler che = new CompoundExpressionHandler(this, reader);
      reader.setContentHandler(che);
      che.go(attributes);
    } else {
      // Any other child element aborts parsing with an exception.
      Utility.throwUnknownElement("Action", localName);
    }
  }

  /**
   * A missing display name is only logged, never rejected, because a default display name may
   * still apply.
   */
  private static void checkDisplayName(String name, Descriptions ds) {
    if (ds == null) {
      // no display name is specified, that would be fine if DefaultDisplayName
      // is used. We use only logs here
      location.debugT(" No displayname found for action: " + name);
    }
  }

  /**
   * Handles a closing XML element relating to an sap Action configuration.
   * 
   * @param namespaceURI
   *            The namespace URI
   * @param localName
   *            The element name
   * @param rawName
   *            The raw namespace name
   * @exception SAXException
   *                Thrown if there is an error with the information during parsing
   */
  public void endElement(String namespaceURI, String localName, String rawName) throws SAXException {
    if ("Action".equals(localName)) {

      // A reference no parent can resolve is dropped without error.
      if (reference != null) {
        Action one = getAction(reference);
        if (one != null) {
          addAction(one);
        }
      } else {
        // refBundle survives only when the descriptions come from a shared bundle. Inline or
        // non-shared descriptions clear it. Writers rely on this: a null bundle means descriptions
        // are written inline.
        if (ds == null) {
          // look up descriptions through the referenced bundle
          ds = getDescriptions(refBundle);
          if (ds != null && ds.isShared() == false) {
            refBundle = null;
          }
        } else {
          refBundle = null;
        }
        checkDisplayName(name, ds);
        Action one =
            new Action(name, handler, ps, ds, refBundle, ud, launchInNewWindow, launchWindowName,
                launchWindowFeatures);
        // Optional settings are applied after construction because the constructor does not take
        // them.
        one.setConfirmActionDescriptions(confirmDesc);
        one.setReturnToDetailViewAllowed(returnToDetailViewAllowed);
        one.setValidityCriteria(ce);
        one.setDefaultGroupAction(isDefaultGroupAction);
        one.setOpenInNewWindowWithPortalFrame(launchInNewWindowWithPortalFrame);
        one.setWdPortalNavigationMode(wdPortalNavigationMode);
        if (actionGroupName != null) {
          one.setGroupName(actionGroupName);
        }
        addAction(one);
      }
      // Every per-action field returns to its initial value so the next Action does not inherit
      // settings. These defaults must match the field initializers.
      name = null;
      ps = null;
      ds = null;
      ce = null;
      confirmDesc = null;
      handler = null;
      refBundle = null;
      ud = false;
      returnToDetailViewAllowed = true;
      launchInNewWindow = false;
      launchInNewWindowWithPortalFrame = false;
      wdPortalNavigationMode = null;
      launchWindowName = null;
      launchWindowFeatures = null;
      actionGroupName = null;
      isDefaultGroupAction = false;
      reference = null;
    } else if ("Actions".equals(localName)) {

      // Actions keep document order, with duplicates already removed by addAction.
      ret = new Action[list.size()];
      ret = (Action[]) list.toArray(ret);
      if (itemTypeParent != null) {
        itemTypeParent.done(ret);
      } else if (viewParent != null) {
        viewParent.done(ret);
      } else if (rootParent != null) {

        // The root parent gets the actions keyed by name. Names are unique because addAction skips
        // repeats.
        HashMap map = new HashMap(list.size());

        for (int i = 0; i < ret.length; i++) {
          map.put(ret[i].getName(), ret[i]);
        }
        rootParent.done(this, map);
      }
    }
  }

  /**
   * The first action with a given name wins; later ones are logged and ignored.
   */
  private void addAction(Action one) {
    if (currentActions.contains(one.getName())) {
      // It is an error to have two actions listed with same id
      location.debugT("Duplicated Action defined (Skipping) " + one.getName());
      // we ignore this action
    } else {
      list.add(one);
      currentActions.add(one.getName());
    }
  }

  /**
   * Called when the DescriptionsHandler finishes.
   * 
   * @param d
   *            The completed Descriptions object
   */
  public void done(Descriptions d) {
    // Callbacks from child handlers store their result and hand the reader back to this handler.
    ds = d;
    reader.setContentHandler(this);
  }

  /**
   * Called when the PropertiesHandler finishes.
   * 
   * @param p
   *            The Properties
   */
  void done(HashMap p) {
    ps = p;
    reader.setContentHandler(this);
  }

  /**
   * Called when the CompoundExpressionHandler is done
   * 
   * @param c
   *            expression
   */
  void done(CompoundExpression c) {
    ce = c;
    reader.setContentHandler(this);
  }

  /**
   * Called when the ConfirmDescriptionsHandler is done
   * 
   * @param d
   *            The confirmation descriptions
   */
  void confirmDone(Descriptions d) {
    confirmDesc = d;
    reader.setContentHandler(this);
  }

  /**
   * Lookups go to whichever parent was set. The result is null if none was set or the parent has
   * no match.
   */
  Descriptions getDescriptions(String refBundle) {
    Descriptions dsRet = null;
    if (itemTypeParent != null) {
      dsRet = itemTypeParent.getDescriptions(refBundle);
    } else if (viewParent != null) {
      dsRet = viewParent.getDescriptions(refBundle);
    } else if (rootParent != null) {
      dsRet = rootParent.getDescriptions(refBundle);
    }
    return dsRet;
  }

  Action getAction(String name) {
    Action aRet = null;
    if (itemTypeParent != null) {
      aRet = itemTypeParent.getAction(name);
    } else if (viewParent != null) {
      aRet = viewParent.getAction(name);
    } else if (rootParent != null) {
      aRet = rootParent.getAction(name);
    }
    return aRet;
  }

  CompoundExpression getCompoundExpression(String name) {
    CompoundExpression aRet = null;
    if (itemTypeParent != null) {
      aRet = itemTypeParent.getCompoundExpression(name);
    } else if (viewParent != null) {
      aRet = viewParent.getCompoundExpression(name);
    } else if (rootParent != null) {
      aRet = rootParent.getCompoundExpression(name);
    }
    return aRet;
  }

  /**
   * Write to the DOM the sap Action configuration information of an item type.
   * 
   * @param acs
   *            The sap Action
   * @return The corresponding DOM Element
   */
  public static Element toDom(Document document, Action[] acs) {
    return toDom(document, acs, false);
  }

  /**
   * Outside the root, a shared action is written only as a reference. With bFromRoot its full
   * definition is written.
   */
  public static Element toDom(Document document, Action[] acs, boolean bFromRoot) {
    Element ret = document.createElement("Actions");
    for (int i = 0; i < acs.length; i++) {
      Action action = acs[i];
      Element one = document.createElement("Action");
      if (action.isShared() && bFromRoot == false) {
        one.setAttribute("reference", action.getName());
        ret.appendChild(one);
      } else {
        one.setAttribute("name", action.getName());
        String txt = action.getGroupName();
        Utility.fillNonNull(one, "groupAction", txt);
        if (txt != null) {
          one.setAttribute("defaultGroupAction", action.isDefaultGroupAction() ? "yes" : "no");
        }
        one.setAttribute("userDecision", action.isGroupAction() ? "yes" : "no");
        Utility.fillNonNull(one, "handler", action.getHandler());
        String bundle = action.getReferenceBundle();
        Map ps = action.getPublicAndPrivateProperties();
        if (ps != null && ps.size() > 0) {
          Element psElem = PropertiesHandler.toDom(document, ps);
          one.appendChild(psElem);
        }
        // Descriptions are written inline only when there is no reference bundle; otherwise only
        // the bundle name is written.
        if (bundle == null) {
          Descriptions ds = action.getDisplayNames();
          if (ds != null) {
            Element dsElem = DescriptionsHandler.toDom(document, ds);
            one.appendChild(dsElem);
          }
        } else
          Utility.setReferenceBundle(one, bundle);

        txt = action.isReturnToDetailViewAllowed() ? "yes" : "no";
        one.setAttribute("returnToDetailViewAllowed", txt);
        
        /*
         * The attribute launchInNewWindow may have the values yes, no or portal. If
         * launchInNewWindowWithPortalFrame is true then the value portal is assigned to
         * launchInNewWindow. If there is a WebDynpro Portal Navigation mode set, then this is
         * assigned directly to the attribute. Else it gets the values yes or no.
         */
        if (action.isOpenInNewWindowWithPortalFrame() == true) {
            txt = "portal";
        } else if (action.getWdPortalNavigationMode() != null) {
            txt = action.getWdPortalNavigationMode();
        } else {
            txt = action.openInNewWindow() ? "yes" : "no";
        }
        one.setAttribute("launchInNewWindow", txt);

        Utility.fillNonNull(one, "launchNewWindowName", action.getNewWindowName());
        Utility.fillNonNull(one, "launchNewWindowFeatures", action.getNewWindowFeatures());
        Descriptions dsConf = action.getConfirmActionDescriptions();
        if (dsConf != null) {
          Element dsElem = ConfirmDescriptionsHandler.toDom(document, dsConf);
          one.appendChild(dsElem);
        }
        CompoundExpression comp = action.getValidityCriteria();
        if (comp != null) {
          Element dsElem = CompoundExpressionHandler.toDom(document, comp);
          one.appendChild(dsElem);
        }
        ret.appendChild(one);
      }
    }
    return ret;
  }

  /**
   * Write the sap Action configuration information of an item type to a stream.
   * 
   * @param out
   *            The object output stream
   * @param actions
   *            The sap Action
   * @exception IOException
   *                Thrown in there is an error writing the values to the stream
   */
  public static void toStream(ObjectOutputStream out, Action[] actions) throws IOException {
    // Null and empty arrays both write a single 0 byte, so they read back as an empty array.
    if (actions == null || actions.length <= 0) {
      out.writeByte(0);
      return;
    }
    // marks that actions follow
    out.writeByte(1);
    int len = actions.length;
    out.writeInt(len);
    // Field order must match fromStream exactly. This method always writes the full layout with
    // every optional field.
    for (int i = 0; i < actions.length; i++) {
      Action action = actions[i];

      Utility.serialize(out, action.getName());
      Utility.serialize(out, action.getHandler());
      Utility.serialize(out, action.isGroupAction());
      String bundle = action.getReferenceBundle();
      Utility.serialize(out, bundle);
      PropertiesHandler.toStream(out, action.getPublicAndPrivateProperties());
      // Without a bundle the descriptions are written here. With a bundle, the reader resolves
      // them from its descs map.
      if (bundle == null)
        DescriptionsHandler.toStream(out, action.getDisplayNames());

      /*
       * Writing the attribute returnToDetailViewAllowed, openInNewWindow,
       * isOpenInNewWindowWithPortalFrame, wdPortalNavigationMode, newWindowName, newWindowFeatures onto the ObjectOutputStream.
       */
      Utility.serialize(out, action.isReturnToDetailViewAllowed());
      Utility.serialize(out, action.openInNewWindow());
      Utility.serialize(out, action.isOpenInNewWindowWithPortalFrame());
      Utility.serialize(out, action.getWdPortalNavigationMode());
      Utility.serialize(out, action.getNewWindowName());
      Utility.serialize(out, action.getNewWindowFeatures());
      // Group name and default flag are read back only for version 5 and above.
      Utility.serialize(out, action.getGroupName());
      Utility.serialize(out, action.isDefaultGroupAction());
      CompoundExpressionHandler.toStream(out, action.getValidityCriteria());
      ConfirmDescriptionsHandler.toStream(out, action.getConfirmActionDescriptions());
    }

  }

  /**
   * Read the sap Action configuration information of an item type from a stream.
   * 
   * @param in
   *            The object input stream
   * @param descs
   *            The Descriptions of the Item Types
   * @param version
   *            The current version
   * @return An array of Actions
   * @exception IOException
   *                Thrown in there is an error reading the values from the stream
   */
  public static Action[] fromStream(ObjectInputStream in, Map descs, int version) throws IOException {
    // Map<String, Descriptions>
    byte i = in.readByte();
    if (i == 0)
      return new Action[0];
    // The count comes straight from the stream and sizes the array.
    int len = in.readInt();
    Action[] ret = new Action[len];
    for (int j = 0; j < len; j++) {
      String nam = Utility.deserializeString(in);
      String hand = Utility.deserializeString(in);
      boolean ud = Utility.deserializeBoolean(in);
      String bundle = Utility.deserializeString(in);
      HashMap ps = PropertiesHandler.fromStream(in);
      Descriptions ds = null;
      if (bundle == null) {
        ds = DescriptionsHandler.fromStream(in);
      } else {
        // Descriptions of a bundled action are looked up by bundle name. A missing entry yields
        // null, which is only logged.
        ds = (Descriptions) descs.get(bundle);
      }
      checkDisplayName(nam, ds);
      // The short constructor leaves the window settings at their defaults. For version 2 and
      // above they are set below.
      ret[j] = new Action(nam, hand, ps, ds, bundle, ud);

      // the following attributes are present from version 2 on
      if (version >= 2) {

        boolean returnToDetail = Utility.deserializeBoolean(in);

        boolean newWindow = Utility.deserializeBoolean(in);
        boolean newWindowWithPortal = false;
        String wdNavigationMode = null;
        if (version >= 6) {
            newWindowWithPortal = Utility.deserializeBoolean(in);
        }
        if (version >= 7) {
            wdNavigationMode = Utility.deserializeString(in);
        }
        // Window name and features follow the optional flags in both reader and writer, so the
        // gated reads above must stay before them.
        String newWindowName = Utility.deserializeString(in);
        String newWindowFeatures = Utility.deserializeString(in);

        ret[j].setReturnToDetailViewAllowed(returnToDetail);
        ret[j].setOpenInNewWindow(newWindow);
        ret[j].setOpenInNewWindowWithPortalFrame(newWindowWithPortal);
        ret[j].setWdPortalNavigationMode(wdNavigationMode);
        ret[j].setNewWindowName(newWindowName);
        ret[j].setNewWindowFeatures(newWindowFeatures);

        if (version >= 5) {

          String groupName = Utility.deserializeString(in);
          boolean defaultGroupAction = Utility.deserializeBoolean(in);

          ret[j].setGroupName(groupName);
          ret[j].setDefaultGroupAction(defaultGroupAction);

        }
        ret[j].setValidityCriteria(CompoundExpressionHandler.fromStream(in, descs));
      }

      // the confirmation descriptions are read for all versions
      ret[j].setConfirmActionDescriptions(ConfirmDescriptionsHandler.fromStream(in, descs, version));
    }
    return ret;
  }

  /**
   * Rejects any action without a name or handler.
   */
  public static void validate(Action[] actions) throws UWLException {
    for (int i = 0; i < actions.length; i++) {
      Action action = actions[i];
      SchemaValidator.assertNotNull("name", action.getName());
      SchemaValidator.assertNotNull("handler", action.getHandler());
    }
  }
}
