/*
 * Builds the item-type troubleshooting screen from the UWL configuration admin. On the first
 * render, the view attaches a table sorter and runs the filter. Filtering selects the item types
 * that match the substring filters. fillValues then rebuilds the ItemTypeInfo rows, each with its
 * effective configuration and the other configurations that also define it. fillValues also stores
 * confAdmin, which supplyConfigurations reads, so the filter must run before configuration rows
 * are supplied. onActionFillXmls cuts the raw XML of the selected item type and its view out of
 * the full text of their configuration.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts;

import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateItemTypesView;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateItemTypesView.IConfigurationsElement;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateItemTypesView.IConfigurationsNode;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateItemTypesView.IContextElement;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateItemTypesView.IContextNode;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateItemTypesView.IItemTypeInfoElement;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateItemTypesView.IItemTypeInfoNode;
import com.sap.netweaver.bc.uwl.ui.admin.ts.wdp.IPrivateItemTypesView.IXmlsElement;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TableSorter;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

//ew:ignore "unused fields"

public class ItemTypesView implements Serializable {

	/**
	 * Generated serialVersionUID 
	 */
	private static final long serialVersionUID = 6957746132827468038L;
	/**
	 * The Location is keyed on TroubleShoot, not on this class, so any trace written here appears
	 * under that category.
	 */
	private static final Location logger = Location.getLocation(TroubleShoot.class);
	private final IPrivateItemTypesView wdThis;
	private final IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	/**
	 * Constructor
	 * @param wdThis the generated controller interface
	 * @see IPrivateItemTypesView
	 */
	public ItemTypesView (final IPrivateItemTypesView wdThis) {
	    this.wdThis = wdThis;
		// The context and the APIs are cached once; getXml later uses wdComponentAPI to report
		// warnings.
		wdContext = wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Is called before the first rendering after the controller has been instantiated.
	 */
	public void wdDoInit() {
	}

	/**
	 * Is called before the controller is finally deleted.
	 */
	public void wdDoExit() {
	}

	/**
	 * Is called just before the view is rendered.
	 * 
	 * @param view the view that it is going to be rendered.
	 * @param firstTime indicates whether the hook is called for the first time.
	 * <br>
	 */
    public static void wdDoModifyView(final IPrivateItemTypesView wdThis, final IContextNode wdContext, final IWDView view, final boolean firstTime) 
	{
    	// Both steps run only once, on the first render; later renders keep the sorter and the
    	// rows already built.
    	if(firstTime)
    	{
    		IWDTable table = (IWDTable) view.getElement("Table1");
    			// The sorter binds table "Table1" to the generated sort action, and onActionSort
    			// later reads it back from the context.
    			wdContext.currentContextElement().setTableSorter(new TableSorter(table, wdThis.wdGetSortAction(), null));
    		// Runs an initial filter, so the table is filled before the user acts; the null event
    		// is not read by the handler.
    		wdThis.onActionFilter(null);
    	}
	}

	/**
	 * Hook method called to populate a particular context menu object.<br>
	 * <b>Note:</b> This method should be called after the automatic detection of user actions.
	 * 
	 * @param contextMenuManager the context menu manager for this event handler
	 * @param event the event which is delivered
	 * <br>
	 */
    public final void wdOnContextMenu(final IWDContextMenuManager contextMenuManager, final IWDContextMenuEvent event) {
    }

	/**
	 * This hook method is called immediately before executing the action or the event handler of a UI element.
	 * 
	 * @param validation the performed action
	 * <br>
	 */
	public void wdDoBeforeAction(final IWDBeforeAction validation) {
	}
	
	/**
	 * Supplies the Configurations rows for one ItemTypeInfo row, using confAdmin, which is set
	 * only in fillValues.
	 */
	public void supplyConfigurations(IConfigurationsNode node, IItemTypeInfoElement parentElement)
	{
		String selectedItemType=parentElement.getName();

		// Every registered namespace is checked, but only roots that define the selected item type
		// produce a row.
		Set configRoots = confAdmin.getRegisteredConfigurations();
		int rownum=0;
		for (Iterator it = configRoots.iterator(); it.hasNext();) 
		{
			String namespace = (String) it.next();
			ConfigurationRoot root=confAdmin.getConfigurationRoot(namespace);
			if (root.getItemType(selectedItemType)!=null)
			{
				IConfigurationsElement confsEl = node.createConfigurationsElement();
				confsEl.setConfiguration(root.getNamespace());
				confsEl.setPriority(sh.mapPriority(root.getOwner()));
				StringBuffer confPrinc = new StringBuffer();
				ArrayList principals = root.getPrincipals();
				// Principals are joined with newlines and no leading one, so ["A","B","C"] gives
				// "A\nB\nC".
				if (!principals.isEmpty()) confPrinc.append(principals.get(0));
				for (int i=1;i<principals.size();i++)
				{
					confPrinc.append("\n"+principals.get(i));
					// rownum counts only the principal lines after the first in each
					// configuration, and it is never reset between configurations.
					rownum++;
				}
				confsEl.setPrincipals(confPrinc.toString());
				
				// The row whose namespace matches the item type the admin resolves is the
				// effective one; inserting it at index 0 keeps it at the top.
				if (root.getNamespace().equalsIgnoreCase(confAdmin.getItemType(selectedItemType).getNamespace()))
				{
					confsEl.setIsEffective(true);
					node.addElement(0,confsEl);
				}
				else
				{
					confsEl.setIsEffective(false);
					node.addElement(confsEl);	    				
				}
				
			}
			// Shrinks the table as extra principal lines grow, with a floor of one row. For
			// example, rownum 3 gives 11-2=9, and rownum 20 gives max(1,-2)=1.
			wdContext.currentContextElement().setVisibleRowOfConfigurationsTable(Math.max(1,11-((rownum*2)/3)));
		}			
		
	}
	
	   /**
     * Event handler.
     * @param wdEvent the event which is processed
     * <br>
     */
    public void onActionFilter(IWDCustomEvent wdEvent)
    {
		IContextElement ce = wdContext.currentContextElement();
    	// Each filter field from the context is passed as is; getFilteredItemTypes treats blank
    	// fields as no filter.
    	Set itemTypes=getFilteredItemTypes(
    			ce.getFilterName(),  
    			ce.getFilterView(),  
    			ce.getFilterConfig(),  
    			ce.getFilterAction()  
    	);
    	fillValues(wdContext,
    		itemTypes
    	);
    	// Refreshes the XML pane for the lead-selected row of the node that was just rebuilt.
    	onActionFillXmls(null);    	
    }

    public void onActionFillXmls(IWDCustomEvent wdEvent)
    {
    	IItemTypeInfoElement cur = wdContext.nodeItemTypeInfo().currentItemTypeInfoElement();
    	// If the filter left no rows, returns early and leaves the Xmls node untouched.
    	if (cur==null) return;
    	String itemType=cur.getName();
    	String view=cur.getView();
   		
    	String itemTypeXml=getItemTypeXml(itemType);
    	String viewXml=getViewXml(view);
    	
		// Clears the node so it always holds exactly one element with both fragments.
		wdContext.nodeXmls().invalidate();
		IXmlsElement elem = wdContext.createXmlsElement();
		wdContext.nodeXmls().addElement( elem );
		
		elem.setItemType(itemTypeXml);
		elem.setView(viewXml);
    	
    }
    
	/**
	 * This is an initializer event handler.
	 * 
	 * @param wdEvent the event which is processed
	 * <br>
	 */
	public void onActionSort(IWDCustomEvent wdEvent) 
	{
		wdContext.currentContextElement().getTableSorter().sort(wdEvent,wdContext.nodeItemTypeInfo());
		// After sorting, the lead selection moves back to the first row.
		wdContext.nodeItemTypeInfo().setLeadSelection(0);
	}
	/**
	 * Gives access to the config admin, priority mapping, XML retrieval and exception text.
	 */
	private ServiceHelper sh=new ServiceHelper();
    static {
        // Logs the $Id$ string once, when the class is loaded.
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }
	/**
	 * Assigned by fillValues and read by supplyConfigurations.
	 */
	private IUWLConfigurationAdmin confAdmin;

	private String getItemTypeXml(String itemType)
    {
    	ItemType it = sh.getConfigAdmin().getItemType(itemType);
    	// If getXml fails it returns "", so the search below finds nothing and "Not Found" is
    	// returned.
    	String fullXml = getXml(it.getNamespace());
    	String ret="Not Found"; 
    	int idx = fullXml.indexOf("name=\""+itemType+"\"");
    	// Requires idx>0, so a match at offset 0 is treated like no match.
    	if (idx>0)
    	{
    		// The "</ItemType>" search starts at the name match; if it is not found, the cut runs
    		// to the end of the text and is then trimmed at the first "/>".
    		int end = fullXml.indexOf("</ItemType>",idx);
    		boolean closed = end>=0;
    		end = closed ? end+"</ItemType>".length() : fullXml.length();
    		char ch=' ';
    		// Walks back from the name attribute to the '<' that opens the element.
    		while ((ch!='<')&&(idx>0))
    		{
    			idx--;
    			ch=fullXml.charAt(idx);
    		}
    		ret = fullXml.substring(idx,end);
    		int tmp=ret.indexOf("<ItemType ",4);
    		// A second "<ItemType " after the start means the cut ran past a self-closing element.
    		// For `<ItemType name="a"/><ItemType name="b">…</ItemType>`, the cut is trimmed at the
    		// first "/>" and gives `<ItemType name="a"/>`.
    		if ((tmp>0)||!closed)
    		{
    			end=ret.indexOf("/>");
    			if (end>0)
    			{
        			ret=ret.substring(0,end+"/>".length());
    			}
    		}
    	}
    	return ret;
    }
    
    private String getViewXml(String view)
    {
    	UWLView it = sh.getConfigAdmin().getView(view);
    	String ret="View Not Found:"+view; 
    	// An unknown view returns the message text instead of XML.
    	if (it==null) return ret;
    	String fullXml = getXml(it.getNamespace());
    	// The search is for the name followed directly by the view name, with no closing quote,
    	// and it takes the first match.
    	int idx = fullXml.indexOf("name=\""+view);
    	if (idx>0)
    	{
    		char ch=' ';
    		while ((ch!='<')&&(idx>0))
    		{
    			idx--;
    			ch=fullXml.charAt(idx);
    		}
    		int end = fullXml.indexOf("</View>",idx);
    		// Without a "</View>" after the start, the element is taken to end at the first "/>".
    		end = end>=0 ? end+"</View>".length() : fullXml.indexOf("/>",idx)+"/>".length();
    		ret = fullXml.substring(idx,end);
    	}
    	return ret;
    }

    private String getXml(String config)
    {
    	try
    	{
			// The stored format decides how ServiceHelper reads the configuration text.
			boolean isZip = sh.getConfigAdmin().getConfigurationInfo(config).isZip();
	    	String fullXml = sh.getXml(config,isZip);
	    	return fullXml;
    	}
    	catch (Exception ex)
    	{
            // Any failure is shown to the user as a warning, and the method returns an empty
            // string instead of throwing.
            wdComponentAPI.getMessageManager().reportWarning(sh.interpretUwlException(ex));
            return "";
    	}
    }

	private Set getFilteredItemTypes(String text, String view, String config, String defAction) 
	{
		Map itemTypes = sh.getConfigAdmin().getAllItemTypes();
		Set itKeys = itemTypes.keySet();
		// Blank or whitespace-only filter fields become null, which turns that criterion off.
		if ((text!=null)&&(text.trim().length()==0)) text=null;
		if ((view!=null)&&(view.trim().length()==0)) view=null;
		if ((config!=null)&&(config.trim().length()==0)) config=null;
		if ((defAction!=null)&&(defAction.trim().length()==0)) defAction=null;
		
    	Set ret = new HashSet();
    	for (Iterator iter = itemTypes.values().iterator(); iter.hasNext();) 
    	{
			ItemType element = (ItemType) iter.next();
			String itemConfig = element.getNamespace();
			String itemView = element.getViewName();
			String itemName = element.getName();
			String itemAction = element.getDefaultAction();
			boolean success = true;
			//name
			if (text!=null) {if (itemName.indexOf(text)<0) success=false;}
			//view
			if (success) 
			{if (view!=null) if (itemView.indexOf(view)<0) success=false;}
			//config
			if (success) 
			{
				if (config!=null) if (itemConfig.indexOf(config)<0) success=false;
			}
			//action
			if (success)
			{
				// Matches are case-sensitive substrings. Item types with no default action always
				// pass the action filter.
				if ((itemAction!=null)&&(defAction!=null))
					if (itemAction.indexOf(defAction)<0) success = false;							
			}
			if (success)
			{
				// The result is a HashSet, so rows are added in no set order until the user sorts.
				ret.add(element);
			}
		}
    	return ret;
	}

	private void fillValues(IContextNode wdContext, Set itemTypes)
	{
		IItemTypeInfoNode node = wdContext.nodeItemTypeInfo();
		// Drops all existing rows, so each call rebuilds the table from scratch.
		node.invalidate();
		Set configs = sh.getConfigAdmin().getRegisteredConfigurations();
		// Stores the admin for supplyConfigurations, which has no other source for it.
		confAdmin=sh.getConfigAdmin();
		List configRoots = new ArrayList(configs.size());
		for (Iterator iter = configs.iterator(); iter.hasNext();) 
		{
			String element = (String) iter.next();
			configRoots.add(sh.getConfigAdmin().getConfigurationRoot(element));
		}
		ConfigurationRoot [] roots =new ConfigurationRoot[configRoots.size()];
		configRoots.toArray(roots);
		for (Iterator iter = itemTypes.iterator(); iter.hasNext();) 
		{
			ItemType it = (ItemType) iter.next();
			IItemTypeInfoElement ie = wdContext.createItemTypeInfoElement();
			String name = it.getName();
			String namespace=it.getNamespace();
			ie.setName(name);
			ie.setDefaultAction(it.getDefaultAction());
			ie.setView(it.getViewName());
			ie.setEffectiveConfig(namespace);
			node.addElement(ie);
			String text=null;
			for (int j = 0; j < roots.length; j++) 
			{
				// Skips the item type's own namespace and lists only the other roots that also
				// define this name.
				if (!namespace.equals(roots[j].getNamespace()))
				{
					if (roots[j].getItemType(name)!=null)
					{
						if (text==null) text=roots[j].getNamespace();
						else text = text + ("\n"+roots[j].getNamespace());
					}
				}
			}
			// The list is newline-separated, for example "a\nb", and it stays null when no other
			// configuration defines the item type.
			ie.setConfigs(text);
		
		}
	}

 }
