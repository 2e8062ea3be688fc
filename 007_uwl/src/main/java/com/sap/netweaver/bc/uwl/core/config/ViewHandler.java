/*
 * Builds a UWLView from a View element during SAX parsing, and also turns a UWLView back into a
 * DOM element, writes it to and reads it from an object stream, and validates it. The parent
 * handler calls go with the View attributes. Each known child element makes startElement create a
 * child handler and switch the reader's content handler to it. The done overloads store a child's
 * result in ret and reinstall this handler so later children are dispatched here again. On the
 * closing View tag, endElement settles the display descriptions and hands ret to the parent.
 * toStream and fromStream must keep the same field order and the version byte.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.DisplayAttributes;
import com.sap.netweaver.bc.uwl.config.UWLSortGroup;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ViewHandler extends DefaultHandler implements IDescriptionsParent {
   private XMLReader reader;
   private RootHandler parent;
   /**
    * The view being built. It is created once per handler and never replaced, so one handler
    * instance produces a single view.
    */
   UWLView ret = new UWLView();
   /**
    * Bundle name read from the View attributes in go. endElement clears it unless it resolves to
    * shared descriptions and no inline Descriptions element was parsed, so only a shared bundle
    * survives as the view's reference.
    */
   String refBundle; 
   /**
    * Descriptions delivered by a nested Descriptions element through done(Descriptions). It stays
    * null when the view has none, and endElement resets it after use.
    */
   Descriptions ds;
   
   private static final Location location = Location.getLocation(ViewHandler.class.getName());
   
   /**
    * Stream format version, written first by toStream. fromStream accepts 1 up to this value and
    * reads some sections only for versions 2 and 6 or higher.
    */
   private static final byte VERSION = 8;
   
   ViewHandler(RootHandler parent, XMLReader reader) {
      this.parent = parent;
      this.reader = reader;
   }
   
   void go(Attributes attrs) throws SAXException {
      String name = attrs.getValue("name");
      String selMode = attrs.getValue("selectionMode");
      String width = attrs.getValue("width");
      String its = attrs.getValue("supportedItemTypes");
      String colOrder = attrs.getValue("columnOrder");
      String sortOrder = attrs.getValue("sortby");
      String td = attrs.getValue("tableDesign");
      String visRow = attrs.getValue("visibleRowCount");
      String defHeaderName = attrs.getValue("defaultHeaderName");
      String longDataString = attrs.getValue("refresh");
      String empItems = attrs.getValue("emphasizedItems");
      if (empItems != null) {
         ret.setEmphasizedItems(empItems);
      }
      
      refBundle = Utility.getReferenceBundle(attrs);
      
      // Defaults kept when an attribute is missing or not a number: refresh -1, both due-date
      // thresholds 0. For example, refresh="abc" leaves refreshRate at -1 and only logs the parse
      // message at debug level.
      long refreshRate = -1;
      long dueDateSevere = 0;
      long dueDateWarning = 0;
      if (longDataString != null) {
         try {
            refreshRate = Long.parseLong(longDataString);
         }
         catch (NumberFormatException e) {
            location.debugT(e.getMessage());
         }
      }
      
      longDataString = attrs.getValue("dueDateSevere");
      if (longDataString != null) {
         try {
            dueDateSevere = Long.parseLong(longDataString);
         }
         catch (RuntimeException e) {
            location.debugT(e.getMessage());
         }
      }
      
      longDataString = attrs.getValue("dueDateWarning");
      if (longDataString != null) {
      
         try {
            dueDateWarning = Long.parseLong(longDataString);
         }
         catch (RuntimeException e) {
            location.debugT(e.getMessage());
         }
      }
      
      // Each flag is true only for the exact, case-sensitive value "yes"; "Yes" or a missing
      // attribute gives false.
      boolean showHeader = "yes".equals(attrs.getValue("headerVisible"));
      boolean tnfv = "yes".equals(attrs.getValue("tableNavigationFooterVisible"));
      String tnt = attrs.getValue("tableNavigationType");
      String actionRef = attrs.getValue("actionRef");
      boolean displayAttributesOnly = "yes".equals(attrs.getValue("displayOnlyDefinedAttributes"));
      String actionPosition = attrs.getValue("actionPosition");
      String dynamicCreationAllowedStr  = attrs.getValue("dynamicCreationAllowed");
      // Unlike the other flags, this one defaults to true when the attribute is absent and becomes
      // false only when it is present with a value other than "yes", e.g. "no".
      boolean dynamicCreationAllowed = true;
      if (dynamicCreationAllowedStr != null)
    	  dynamicCreationAllowed = "yes".equals(dynamicCreationAllowedStr);
      
      String queryRangeStr = attrs.getValue("queryRange");
      if (queryRangeStr != null) {
    	  DateFilterEnum qr = DateFilterEnum.getEnumFromKey(queryRangeStr);
          ret.setQueryTimeRange(qr);
      }      
      ret.setName(name);
      ret.setSelectionMode(selMode);
      ret.setWidth(width);
      ret.setColumnOrder(ViewHandler.convertStringToArray(colOrder));
      ret.setTableDesign(td);
      ret.setSortColumns(ViewHandler.convertStringToArray(sortOrder));
      // Integer.parseInt(null) throws NumberFormatException, so a missing or malformed
      // visibleRowCount skips the setter and leaves the view's own row size.
      try {
         ret.setVisbleRowSize(Integer.parseInt(visRow));
      }
      catch (NumberFormatException e) {
         location.debugT(e.getMessage());
      }
      ret.setHeaderText(defHeaderName);
      ret.setFooterVisible(tnfv);
      ret.setHeaderVisible(showHeader);
      ret.setTableNavigationMode(tnt);
      ret.setActionRef(actionRef);
      ret.setRefreshRate(refreshRate);
      ret.setIndicateDueDateSevere(dueDateSevere);
      ret.setIndicateDueDateWarning(dueDateWarning);
      ret.setDisplayOnlyDefinedAttributes(displayAttributesOnly);
      ret.setActionPosition(actionPosition);
      ret.setDynamicCreationAllowed(dynamicCreationAllowed);      
      // supportedItemTypes becomes a set, so repeated types collapse and their order is lost.
      ret.setItemTypes(convertStringToSet(its));
   }
   
   /**
    * Splits on any run of commas and spaces, because StringTokenizer treats each listed character
    * as a delimiter and skips empty tokens. Order is kept, and null gives an empty array: "a,
    * b,,c" becomes {"a","b","c"}.
    */
   private static String[] convertStringToArray(String stringList) {
      List list = new ArrayList();
      if (stringList != null) {
         StringTokenizer st =  new StringTokenizer(stringList,", ");
         while (st.hasMoreTokens()) {
            list.add(st.nextToken());
         }
      }
      String[] items = new String[list.size()];
      return (String[])list.toArray(items);
   }
   
   /**
    * Same tokenizing as convertStringToArray but into a HashSet: "x, y, x" gives {x, y}; null
    * gives an empty set.
    */
   private static HashSet convertStringToSet(String stringList) {
      HashSet ret = new HashSet();
      if (stringList != null) {
         StringTokenizer st =  new StringTokenizer(stringList,", ");
         while (st.hasMoreTokens()) {
            ret.add(st.nextToken());
         }
      }
      return ret;
   }
   
   /**
    * Joins the elements with ", " in the set's iteration order; null or empty gives "", never
    * null.
    */
   private static String convertSetToString(Set set) {
      StringBuffer str = new StringBuffer();
      if (set != null) {
         Iterator it = set.iterator();
         while (it.hasNext()) {
            if (str.length() > 0) {
               str.append(", ");
            }
            str.append(it.next());
         }
      }
      return str.toString();
   }
   
   /**
    * Joins with ", "; null or empty gives "". The separator depends on the buffer being non-empty,
    * so leading empty strings add no separator: {"", "b"} gives "b".
    */
   private static String convertArrayToString(String[] items) {
      StringBuffer str = new StringBuffer();
      if (items != null) {
         for (int i = 0; i < items.length; i++) {
            if (str.length() > 0) {
               str.append(", ");
            }
            str.append(items[i]);
         }
      }
      return str.toString();
   }
   
   /**
    * Method startElement. Hands the known child elements of a view to their element handlers.
    *
    * @throws SAXException
    **/
   public void startElement(String namespaceURI, String localName, String rawName, Attributes attrs) throws SAXException {
      // Each branch creates the child handler, lets it read the element's attributes through go,
      // and makes it the reader's content handler, so events go to it until a done callback
      // reinstalls this handler.
      if ("Descriptions".equals(localName)) {
         DescriptionsHandler eh = new DescriptionsHandler(this, reader);
         eh.go(attrs);
         reader.setContentHandler(eh);
      }
      else if ("SortGroups".equals(localName)) {
         SortGroupHandler eh = new SortGroupHandler(this,reader);
         eh.go(attrs);
         reader.setContentHandler(eh);
      }
      else if ("Actions".equals(localName)) {
         ActionsHandler eh = new ActionsHandler(this, reader);
         eh.go(attrs);
         reader.setContentHandler(eh);
      }  
      else if ("DisplayAttributes".equals(localName)) {
         DisplayAttributesHandler h = new DisplayAttributesHandler(this, reader);
         h.go(attrs);
         reader.setContentHandler(h);
      }
      else if (localName.equals("CompoundExpression")) {
         // Here the child handler is installed on the reader before its go runs, the reverse of
         // the other branches.
         CompoundExpressionHandler che = new CompoundExpressionHandler(this, reader);
         reader.setContentHandler(che);
         che.go(attrs);
      }
      else if (localName.equals("AllowedFilters")) {
      }
      else {
         // Any other element is reported through Utility.throwUnknownElement with "Views" as
         // context.
         Utility.throwUnknownElement("Views", localName);
      }
   }
   
   /**
    * Method endElement. Ends an element.
    *
    * @throws SAXException
    **/
   public void endElement(String namespaceURI, String localName, String rawName) throws SAXException {
   
      // Only the closing View tag completes the view; the end of the AllowedFilters wrapper is
      // accepted and ignored.
      if ("View".equals(localName)) {
         
         if (ds == null) {
            ds = parent.getDescriptions(refBundle);
            
            if (ds != null) {
               if (!ds.isShared()) {
                 refBundle = null;
               }  
            }
         } else {
            // Inline descriptions win over any bundle, so the reference is discarded.
            refBundle = null;
         }
         
         // Fallback: the view name becomes the display text when no descriptions were found.
         if (ds == null) {
            String tmpName = ret.getName();
            location.debugT(" Using View name " + tmpName + " as display name ");
            ds = new Descriptions(tmpName);             
         }
         
         ret.setDisplayName(ds);        
         ret.setReferenceBundle(refBundle);
         
         // Reset so the descriptions and bundle of this view are not carried over.
         ds = null;
         refBundle = null;
         
         // Hands the completed view to the root handler.
         parent.done(ret);
      }
      else if (localName.equals("AllowedFilters")) {}
      else {
         Utility.throwUnknownElement("Views", localName);
      }
   }
   
   /**
    * Method done.
    *
    * @param da
    **/
   public void done(DisplayAttributes da) {
      ret.setDisplayAttributes(da);
      // Reinstalling this handler lets the remaining child elements of View be dispatched by
      // startElement again.
      reader.setContentHandler(this);
   }
   
   public void done(Descriptions descriptions) {
     ds = descriptions;
     reader.setContentHandler(this);
   }
   
   /**
    * Actions from the Actions element become the view's global actions.
    */
   public void done(Action[] actions) {
      ret.setGlobalActions(actions);
      reader.setContentHandler(this);
   }
   
   /**
    * Method setDefault.
    *
    * @param ceRet
    **/
   public void setDefault(CompoundExpression ceRet) {
      // Stores the default filter. Unlike the done overloads, this does not switch the reader's
      // content handler.
      ret.setDefaultFilter(ceRet);
   }
   
   /**
    * Method done.
    *
    * @param ceRet
    **/
   public void done(CompoundExpression ceRet) {
      // Each completed CompoundExpression is appended, so several filters accumulate in document
      // order.
      ret.addAllowedFilters(ceRet);
      
      reader.setContentHandler(this);
   }
   
   /**
    * Method done.
    *
    * @param sortGroup
    **/
   public void done(UWLSortGroup sortGroup){
      // Only the secondary groups of the group built from the SortGroups element are kept as the
      // view's sort groups.
      ret.setSortGroups(sortGroup.getSecondarySortGroups());
      reader.setContentHandler(this);
   }
         
   
   /**
    * Keeps only attributes whose isGlobal is false, so just the view's own attributes are written
    * out. Three attributes with one global give a new set of two; a view without display
    * attributes gives null.
    */
   private static DisplayAttributes getOnlyLocalDisplayAttributes(UWLView view) {
      DisplayAttributes attr = view.getDisplayAttributes();
      if (attr == null) {
         return null;  
      }
      List list = new  ArrayList();
      Attribute[] arr = attr.getAttributes();
      int size = arr.length;
      for (int i=0; i < size; i++) {
         DisplayAttribute da = (DisplayAttribute)(Object)arr[i];
         if (!da.isGlobal()) {
            list.add(da);
         }
      }
      DisplayAttributes target = new DisplayAttributes(list);      
      
      return target;
   }
   
   /**
    * Method toDom. This method transforms a in memory representation of the view definition back to
    * xml and returns a DOM tree.
    *
    * @param document
    * @param one
    *
    * @return
    **/
   public static Element toDom(Document document, UWLView one) {
      Element ret = document.createElement("View");
      // The name is always set. The list converters return "" rather than null, so
      // supportedItemTypes, columnOrder and sortby are always passed a string.
      ret.setAttribute("name", one.getName());
      
      Utility.fillNonNull(ret, "selectionMode", one.getSelectionMode());
      Utility.fillNonNull(ret, "width", one.getWidth());
      Utility.fillNonNull(ret, "supportedItemTypes", convertSetToString(one.getItemTypesSet()));
      Utility.fillNonNull(ret, "columnOrder", convertArrayToString(one.getColumnOrder()));
      Utility.fillNonNull(ret, "sortby", convertArrayToString(one.getSortColumns()));
      Utility.fillNonNull(ret, "tableDesign", one.getTableDesign());
      // Written even when never set, as the decimal value of the view's row size.
      ret.setAttribute("visibleRowCount", "" + one.getVisbleRowSize());
      Utility.fillNonNull(ret, "defaultHeaderName", one.getHeaderText());
      String bundle  = one.getReferenceBundle();
      
      String txt = one.isHeaderVisible() ? "yes" : "no";
      ret.setAttribute("headerVisible", txt);
      // queryRange is always written, with DateFilterEnum.UNDEFINED's string when no range is set.
      ret.setAttribute("queryRange",one.getQueryTimeRange() == null ? DateFilterEnum.UNDEFINED.toString() : one.getQueryTimeRange().toString());
      txt = one.isFooterVisible() ? "yes" : "no";
      ret.setAttribute("tableNavigationFooterVisible", txt);
      Utility.fillNonNull(ret, "tableNavigationType", one.getTableNavigationMode());
      Utility.fillNonNull(ret, "actionRef", one.getActionRef());
      // Numbers are turned into strings, so they are always passed on. A refresh of -1 is written
      // as "-1", which go parses back to -1.
      Utility.fillNonNull(ret, "refresh",  Long.toString(one.getRefreshRate()));
      Utility.fillNonNull(ret, "dueDateSevere",Long.toString( one.getIndicateDueDateSevere() ) );
      Utility.fillNonNull(ret, "dueDateWarning",Long.toString( one.getIndicateDueDateWarning() ) );
      Utility.fillNonNull(ret, "emphasizedItems", one.getEmphasizedItems());
      txt = one.isDisplayOnlyDefinedAttributes() ? "yes" : "no";
      ret.setAttribute("displayOnlyDefinedAttributes", txt);
      txt = one.isDynamicCreationAllowed() ? "yes" : "no";
      ret.setAttribute("dynamicCreationAllowed", txt);
      Utility.fillNonNull(ret, "actionPosition", one.getActionPosition());
      
      // Mirrors endElement: with no bundle the descriptions are written inline as a Descriptions
      // child; otherwise only the bundle reference is written, and parsing resolves it through
      // parent.getDescriptions.
      if (bundle == null) {
         Descriptions ds = one.getDisplayName();
         if (ds != null) {
            Element dsElem = DescriptionsHandler.toDom(document, ds);
            ret.appendChild(dsElem);
         }
      } else {
         Utility.setReferenceBundle(ret, bundle);
      }
               
      DisplayAttributes target = getOnlyLocalDisplayAttributes(one);      
      if (target != null) {
         Element daElem =  DisplayAttributesHandler.toDom(document, target, false);
         ret.appendChild(daElem);
      }   
  
      // Filters are wrapped in AllowedFilters, the wrapper startElement ignores while handling
      // each CompoundExpression child.
      CompoundExpression[] ce = one.getFilters();
      if (ce != null && ce.length > 0) {
         Element ceElem = document.createElement("AllowedFilters");
         ret.appendChild(ceElem);
         for (int i = 0; i < ce.length; i++) {
            Element tmp = CompoundExpressionHandler.toDom(document, ce[i]);
            ceElem.appendChild(tmp);
         }
      }
      // Global actions are written only when at least one exists.
      Action[] acts = one.getGlobalActions();
      if (acts != null && acts.length > 0) {
         Element actElem =  ActionsHandler.toDom(document, acts);
         ret.appendChild(actElem);
      }
      UWLSortGroup[] sortGroups = one.getSortGroups();
      if(sortGroups != null && sortGroups.length >0){         
         // Sort groups are wrapped in one SortGroups element with one child per group.
         Element sgElem = document.createElement("SortGroups");
         ret.appendChild(sgElem);
         for(int i = 0; i < sortGroups.length; i++){            
            Element tmp = SortGroupHandler.toDom(document, sortGroups[i]);
            sgElem.appendChild(tmp);
         }
      }
      return ret;
   }
   
   /**
    * Method toStream. This method writes a in memory representation of the view definition into an object output stream
    *
    * @param out  the stream that will contain the definition
    * @param view a in memory reprentation of the view 
    * @throws IOException
    **/
   public static void toStream(ObjectOutputStream out, UWLView view) throws IOException {
      // The version byte leads the stream. Every value below must be written in exactly the order
      // fromStream reads it.
      out.writeByte(VERSION);      
      Utility.serialize(out, view.getName());
      Utility.serialize(out, view.getNamespace());
      Utility.serialize(out, ViewHandler.convertArrayToString(view.getColumnOrder()));
      Utility.serialize(out, view.getGroupColumn());
      Utility.serialize(out, view.getHeaderText());
      Utility.serialize(out, convertSetToString(view.getItemTypesSet()));
      Utility.serialize(out, view.getSelectionMode());
      Utility.serialize(out, convertArrayToString(view.getSortColumns()));
      Utility.serialize(out, view.getTableDesign());
      Utility.serialize(out, view.getTableNavigationMode());
      Utility.serialize(out, view.getWidth());
      Utility.serialize(out, view.isFooterVisible());
      Utility.serialize(out, view.isHeaderVisible());
      Utility.serialize(out, view.getActionRef());
      Utility.serialize(out, view.getOwner());
      Utility.serialize(out, view.getRefreshRate());
      Utility.serialize(out, view.getIndicateDueDateSevere());
      Utility.serialize(out, view.getIndicateDueDateWarning());
      Utility.serialize(out, view.getEmphasizedItems());
      Utility.serialize(out, view.isDisplayOnlyDefinedAttributes());
      Utility.serialize(out, view.getActionPosition());
      Utility.serialize(out, view.isDynamicCreationAllowed());
        
      // A missing query range is written as null, which makes fromStream skip setting it.
      DateFilterEnum num = view.getQueryTimeRange();
      if(num == null){
    	  Utility.serialize(out, null);    	  
      }else{
    	  Utility.serialize(out, num.getValue());
      }
      
      String bundle = view.getReferenceBundle();
      Utility.serialize(out,bundle);         
      // The row size is written as a raw int after the bundle name, matching the readInt in
      // fromStream.
      out.writeInt(view.getVisbleRowSize());
      
      // Descriptions go into the stream only without a bundle; otherwise the reader resolves them
      // from its references map by bundle name.
      if (bundle == null) {
         DescriptionsHandler.toStream(out, view.getDisplayName());
      }
                  
      DisplayAttributes das = getOnlyLocalDisplayAttributes(view);
      DisplayAttributesHandler.toStream(out, das);  
      CompoundExpression defaultfilter = view.getDefaultFilter();
      // A marker int of 1 or 0 records whether a default filter follows.
      if(defaultfilter != null){
         out.writeInt(1);         
         CompoundExpressionHandler.toStream(out, defaultfilter);
      }
      else{
         out.writeInt(0);
      }
      CompoundExpression[] ce = view.getFilters();      
      // The filter count comes first, then each filter; null or empty filters write 0.
      if  (ce != null && ce.length > 0) {
         out.writeInt(ce.length);         
         for (int i = 0; i < ce.length; i++) {
            CompoundExpressionHandler.toStream(out, ce[i]);
         }
      }
      else{
         out.writeInt(0);  
      }         
     
      ActionsHandler.toStream(out, view.getGlobalActions());    
      UWLSortGroup[] sg = view.getSortGroups();
      // The sort group count and groups are always written; fromStream reads them only for
      // versions 6 and up.
      if(sg != null){         
         out.writeInt(sg.length);
         for(int i = 0; i< sg.length; i++){            
            SortGroupHandler.toStream(out, sg[i]);
         }
      }else{
         out.writeInt(0);
      }
   }
   
   /**
    * Method fromStream. This method transforms a view definition back to memory from an object input stream
    * @param in The stream to read from
    * @return View as UWLView
    * @throws IOException
    */
   public static UWLView fromStream(ObjectInputStream in, Map references) throws IOException {
      // readByte is signed, so a byte above 127 reads as negative and is rejected by the range
      // check below.
      int ver = in.readByte();
      
      // Accepts 1 through VERSION; 0, negative or newer versions throw IOException before anything
      // is read.
      if (ver < 1 || ver > VERSION) {
         throw new IOException(" Version mismatch " + ver);
      }
      
      UWLView ret = new UWLView();
      ret.setName(Utility.deserializeString(in));
      ret.setNameSpace(Utility.deserializeString(in));
      ret.setColumnOrder(ViewHandler.convertStringToArray(Utility.deserializeString(in)));
      ret.setGroupColumn(Utility.deserializeString(in));
      ret.setHeaderText(Utility.deserializeString(in));
      ret.setItemTypes(ViewHandler.convertStringToSet(Utility.deserializeString(in)));
      ret.setSelectionMode(Utility.deserializeString(in));
      ret.setSortColumns(ViewHandler.convertStringToArray(Utility.deserializeString(in)));
      ret.setTableDesign(Utility.deserializeString(in));
      ret.setTableNavigationMode(Utility.deserializeString(in));
      ret.setWidth(Utility.deserializeString(in));
      ret.setFooterVisible(Utility.deserializeBoolean(in));
      ret.setHeaderVisible(Utility.deserializeBoolean(in));
      ret.setActionRef(Utility.deserializeString(in));
      ret.setOwner(Utility.deserializeString(in));
      ret.setRefreshRate(Utility.deserializeLong(in));
      ret.setIndicateDueDateSevere(Utility.deserializeLong(in));
      ret.setIndicateDueDateWarning(Utility.deserializeLong(in));
      ret.setEmphasizedItems(Utility.deserializeString(in));
      ret.setDisplayOnlyDefinedAttributes(Utility.deserializeBoolean(in));
      ret.setActionPosition(Utility.deserializeString(in));
      
      // Version 1 streams lack the dynamic-creation flag and query range, so those fields keep the
      // UWLView defaults.
      if (ver >= 2) {
    	  ret.setDynamicCreationAllowed(Utility.deserializeBoolean(in));
    	  String key = Utility.deserializeString(in);
    	  if(key != null){
    		  DateFilterEnum num = DateFilterEnum.getEnumFromKey(key); 
    		  ret.setQueryTimeRange(num);
    	  }
      }
      
      String bundle = Utility.deserializeString(in);     
      
      ret.setReferenceBundle(bundle);
      
      ret.setVisbleRowSize(in.readInt());
      
      if (bundle == null) {
         ret.setDisplayName(DescriptionsHandler.fromStream(in));   
      } else {
         // A bundle not found in references leaves the display name null, which is only logged
         // below.
         ret.setDisplayName((Descriptions) references.get(bundle));
      }
      
      if (ret.getDisplayName() == null) {
         location.debugT(Logger.CONFIG, " Display name not found for View :" + ret.getName());
      }
            
      // The stream version is passed on so the display attribute and action readers can handle
      // older layouts.
      ret.setDisplayAttributes(DisplayAttributesHandler.fromStream(in, references, ver));
           
      int cnt = in.readInt();
      // Only a marker of exactly 1 means a default filter follows.
      if(cnt == 1){
         CompoundExpression defaultfilters = CompoundExpressionHandler.fromStream(in, references);
         ret.setDefaultFilter(defaultfilters);
      }
      
      cnt = in.readInt();
      
      // A count of 0 or less leaves the filters unset.
      if (cnt > 0) {
         CompoundExpression[] filters = new CompoundExpression[cnt]; 
         for (int i = 0; i < cnt; i++) {
            filters[i] = (CompoundExpressionHandler.fromStream(in, references));
         }
         ret.setFilters(filters);         
      }
       
      ret.setGlobalActions(ActionsHandler.fromStream(in, references, ver));
      
      // Sort groups exist only from version 6. An EOFException here is caught so a stream marked 6
      // or higher without this section still loads, with sort groups unset.
      if (ver >= 6) {
         try {
            cnt = in.readInt();
            if(cnt > 0){
               UWLSortGroup[] sg = new UWLSortGroup[cnt];
               for(int i =0; i <cnt; i++){
                  sg[i]= SortGroupHandler.fromStream(in, references);
               }
               ret.setSortGroups(sg);
            }
         } catch (EOFException e) {
            location.debugT(Logger.CONFIG, " Persinalized view is considered as version 6 or above, but does not have sort group part! Possible cause is that the personalization was created under NW700 but the system was upgraded to 710 or 711 and there is an overlap between personalized view versions." );
         }
      }
      
      return ret;
   }
   
   /**
    * Method validate.
    *
    * @param view
    *
    * @throws UWLException
    **/
   public static void validate(UWLView view) throws UWLException {
      // Name and namespace are required. emphasizedItems may be null, but otherwise must be
      // exactly "new", "unread" or "none", else a UWLException with INVALID_PARAMETER is thrown.
      String name = view.getName();
      SchemaValidator.assertNotNull("name", name);
      SchemaValidator.assertNotNull("namespace", view.getNamespace());
      
      String empItems = view.getEmphasizedItems();
      if (empItems != null) {
         if (!(empItems.equals("new") || empItems.equals("unread") || empItems.equals("none"))) {
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, ErrorMessages.Codes.INVALID_PARAMETER, empItems);
         }
      }
   }
   
   /* (non-Javadoc)
    * @see com.sap.netweaver.bc.uwl.core.config.IDescriptionsParent#getDescriptions(java.lang.String)
    */
   public Descriptions getDescriptions(String ref) {
     // Delegates to the root handler; without a parent there are no descriptions to resolve and
     // null is returned.
     if (parent != null) {
       return parent.getDescriptions(ref);
     }
     return null;
   }
   
   Action getAction(String actionName) {
      // Delegates action lookup to the parent, or returns null without one.
      if (parent != null) {
         return parent.getAction(actionName);
      } else {
         return null;
      }
   }

   CompoundExpression getCompoundExpression(String filterName) {
      // Delegates named filter lookup to the parent, or returns null without one.
      if (parent != null) {
         return parent.getCompoundExpression(filterName);
      } else {
         return null;
      }
   }

}
