package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLDetail;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;

public class ActionHelper
{
	private static Location location = Location.getLocation( ActionHelper.class.getName() );

	private static final boolean bTraceDebug = location.beDebug();


	/**
	 * Check the exclude action list of the state information
	 * @param actionName
	 * 						name of the action
	 * @param stateInfo
	 * 						state information of the main interface
	 * @return
	 * 						true, if the action should be excluded.
	 */
	public static boolean excludeAction( String actionName, IPublicUWLMainInterface.IStateInformationElement stateInfo )
	{
		boolean excludeAction = false;

		String excludeList = stateInfo.getExcludeActions();

		if( excludeList != null )
		{
			// Tokens split on commas and spaces, so "a, b" and "a b" both yield the names a and b;
			// the comparison is exact and case-sensitive.
			StringTokenizer st = new StringTokenizer( excludeList, ", " );
			while( st.hasMoreTokens() )
			{
				String aName = st.nextToken();
				if( aName.equals( actionName ) )
				{
					if( bTraceDebug )
					{
						location.debugT( "Action (" + actionName + ") is marked to be excluded in application property" );
					}

					excludeAction = true;
					break;
				}
			}
		}

		return excludeAction;
	}


	/**
	 * Builds the set of action names hidden on the detail page: fixed actions handled by this
	 * application, viewSimilar when no similar view can be shown, view actions with the
	 * uwlExcludeAction handler, and the application exclude list.
	 */
	public static Set createExcludeActionSetForDetailPage( IPrivateUWLDetail wdThis, UWLView mainView, UWLView itemView, int maxSize )
	{
		Set exclude = new HashSet();
		// always exclude any action which is defined within this application
		exclude.add( "submitUserDecisions" );
		exclude.add( "editAttachment" );
		exclude.add( "viewDetail" );
		exclude.add( "viewPreviewDetail" );
		exclude.add( "markAsRead" );
		// exclude viewSimilar for detail, based on rules for dynamic view creation
		IPublicUWLMainInterface.IStateInformationElement stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext()
				.currentStateInformationElement();
		String NavId = stateInfo.getDefaultNavigationId();
		String configGroup = stateInfo.getConfigureGroup();
		// The branches run in order and stop at the first match; viewSimilar stays available only
		// when the item view allows dynamic creation, is not named DefaultView, and is found in
		// the navigation tree.
		if( mainView != null && !mainView.isDynamicCreationAllowed() )
		{
			exclude.add( "viewSimilar" );
		}
		else if( itemView == null )
		{
			exclude.add( "viewSimilar" );
		}
		else if( ( itemView != null ) && ( ( !itemView.isDynamicCreationAllowed() ) || ( itemView.getName().equals( "DefaultView" ) ) ) )
		{
			exclude.add( "viewSimilar" );
		}
		else if( mainView != null && itemView != null )
		{
			// Offering viewSimilar when the item view is the main view itself would lead nowhere,
			// so it is hidden in that case too.
			if( mainView.getName().equals( itemView.getName() ) || !isViewInNavigationNode( NavId, configGroup, wdThis
					.wdGetUWLMainInterfaceController().getUWLServiceHelper(), itemView, maxSize ) )
			{
				exclude.add( "viewSimilar" );
			}
		}
		else
		{
			if( !isViewInNavigationNode( NavId, configGroup, wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper(), itemView, maxSize ) )
			{
				exclude.add( "viewSimilar" );
			}
		}
		// check for global actions defined in view
		excludeActionsDefinedInView( exclude, itemView );
		// finally check the content of the exclude action list
		String excludeList = stateInfo.getExcludeActions();
		exclude.addAll( createExcludeSetFromString( excludeList, false ) );

		return exclude;
	}


	/**
	 * Unlike the detail page, no navigation lookup is done here when NavId or uwlService is null;
	 * excludeViewSimilar hides viewSimilar in that case.
	 */
	public static Set createExcludeActionSetForPreview( String NavId, String configGroup, String excludeList, UWLView mainView, UWLView itemView,
			ServiceHelper uwlService, int maxSize )
	{
		Set exclude = new HashSet();
		exclude.add( "submitUserDecisions" );
		exclude.add( "editAttachment" );
		exclude.add( "markAsRead" );
		exclude.add( "refreshDetail" );
		exclude.add( "uwlReturnToTable" );
		exclude.add( "viewDetail" );

		excludeActionsDefinedInView( exclude, itemView );
		excludeViewSimilar( exclude, NavId, configGroup, mainView, itemView, uwlService, maxSize );
		exclude.addAll( createExcludeSetFromString( excludeList, false ) );

		return exclude;
	}


	/**
	 * Go through all global actions defined in the view and add those to the exclude set which are marked as 'exclude'
	 * @param exclude
	 * 					set of actions which should be excluded
	 * @param itemView
	 * 					view to get the global actions from
	 */
	private static void excludeActionsDefinedInView( Set exclude, UWLView itemView )
	{
		if( itemView != null )
		{
			Action actions[] = itemView.getGlobalActions();
			if( actions != null )
			{
				for( int i = 0; i < actions.length; i++ )
				{
					String actionHandler = actions[i].getHandler();
					if( "uwlExcludeAction".equals( actionHandler ) )
						exclude.add( actions[i].getName() );
				}
			}

		}

	}


	/**
	 * Adds no fixed actions, only viewSimilar, view-level exclusions and the application list.
	 */
	public static Set createExcludeSetForYouCanAlso( String NavId, String configGroup, String excludeList, UWLView mainView, UWLView itemView, ServiceHelper uwlService,
			int maxSize )
	{
		Set exclude = new HashSet();

		excludeViewSimilar( exclude, NavId, configGroup, mainView, itemView, uwlService, maxSize );
		excludeActionsDefinedInView( exclude, itemView );

		exclude.addAll( ActionHelper.createExcludeSetFromString( excludeList, false ) );

		return exclude;
	}


	/**
	 * Same order of rules as the detail page, but a missing navigation id or service hides
	 * viewSimilar at once, and the tree lookup merges dynamic views at a parent above the node.
	 */
	private static void excludeViewSimilar( Set exclude, String NavId, String configGroup, UWLView mainView, UWLView itemView, ServiceHelper uwlService, int maxSize )
	{
		if( NavId == null || uwlService == null )
			exclude.add( "viewSimilar" );
		else
		{
			if( mainView != null && !mainView.isDynamicCreationAllowed() )
			{
				exclude.add( "viewSimilar" );
			}
			else if( itemView == null )
			{
				exclude.add( "viewSimilar" );
			}
			else if( ( itemView != null ) && ( ( !itemView.isDynamicCreationAllowed() ) || ( itemView.getName().equals( "DefaultView" ) ) ) )
			{
				exclude.add( "viewSimilar" );
			}
			else if( mainView != null && itemView != null )
			{
				if( mainView.getName().equals( itemView.getName() ) || !isViewInNavigationNode( NavId, configGroup, uwlService, itemView, true, maxSize ) )
				{
					exclude.add( "viewSimilar" );
				}
			}
			else
			{
				if( !isViewInNavigationNode( NavId, configGroup, uwlService, itemView, true, maxSize ) )
				{
					exclude.add( "viewSimilar" );
				}
			}
		}
	}


	/**
	 * Returns a set that is cached in the task scope under the list text with spaces turned into
	 * underscores, so callers get the shared cached instance.
	 */
	public static Set createExcludeSetFromString( String excludeList, boolean forceUpperCase )
	{
		IScope scope = SessionTimeoutListener.getTaskScope();
		Set exclude = null;

		// Upper-casing happens before the cache lookup, so the upper-cased list and the original
		// list use different cache keys.
		if( forceUpperCase && excludeList != null )
			excludeList = excludeList.toUpperCase( Locale.ENGLISH );
		if( scope != null && excludeList != null )
		{
			exclude = (Set) scope.get( excludeList.replace( ' ', '_' ) );
		}
		// A null list gives a fresh empty set that is never cached.
		if( exclude == null )
		{
			exclude = new HashSet();

			if( excludeList != null )
			{
				StringTokenizer st = new StringTokenizer( excludeList, ", " );
				while( st.hasMoreTokens() )
				{
					String actionName = st.nextToken();

					// The set already drops duplicates; this check only skips a redundant add.
					if( !exclude.contains( actionName ) )
					{
						exclude.add( actionName );
					}

				}
				if( scope != null )
					scope.put( excludeList.replace( ' ', '_' ), exclude );

			}
		}

		return exclude;

	}


	/**
	 * Fixed exclusions for the combined list; the application list is added on top and can only
	 * add entries, never remove these.
	 */
	public static Set createExcludeActionSetForCombinedList( String applicationExclude )
	{
		Set exclude = new HashSet();

		// always exclude any action which is defined within this application
		exclude.add( "personalize" );
		exclude.add( "uwlReturnToTable" );
		exclude.add( "refresh" );
		exclude.add( "defaultGlobalWizard" );
		exclude.add( "uwlTaskWizard" );
		exclude.add( "markAsRead" );
		exclude.add( "viewSimilar" );
		exclude.add( "refreshDetail" );
		exclude.add( "launchSubstitutionManager" );

		// immediately add the application defined tasks
		exclude.addAll( ActionHelper.createExcludeSetFromString( applicationExclude, false ) );

		return exclude;
	}


	/**
	 * Same pattern as the combined list, with detail, attachment and memo actions hidden as well.
	 */
	public static Set createExcludeActionSetForSubjectMenu( String applicationExclude )
	{
		Set exclude = new HashSet();

		// always exclude any action which is defined within this application
		exclude.add( "personalize" );
		exclude.add( "uwlReturnToTable" );
		exclude.add( "refresh" );
		exclude.add( "viewDetail" );
		exclude.add( "viewPreviewDetail" );
		exclude.add( "editAttachment" );
		exclude.add( "viewMemos" );
		exclude.add( "defaultGlobalWizard" );
		exclude.add( "markAsRead" );
		exclude.add( "viewSimilar" );
		exclude.add( "refreshDetail" );
		exclude.add( "launchSubstitutionManager" );

		// immediately add the application defined tasks
		exclude.addAll( ActionHelper.createExcludeSetFromString( applicationExclude, false ) );

		return exclude;
	}


	/**
	 * Check if the given view can be displayed within the subtree specified by the navigationId. 
	 * @param navId
	 * 					id of the root node of the subtree
	 * @param configurationGroup
	 * 					ConfigurationGroup
	 * @param uwlService
	 * 					service layer
	 * @param itemView
	 * 					view to check
	 * @param maxSize
	 * 					maximum size passed on when merging additional nodes
	 * @return
	 * 					true, if view can be displayed in subtree
	 */
	private static boolean isViewInNavigationNode( String navId, String configurationGroup, ServiceHelper uwlService, UWLView itemView, int maxSize )
	{
		return isViewInNavigationNode( navId, configurationGroup, uwlService, itemView, false, maxSize );
	}


	/*
	 * Check if the given view can be displayed within the subtree specified by the navigationId.
	 */
	private static boolean isViewInNavigationNode( String navId, String configurationGroup, ServiceHelper uwlService, UWLView itemView, boolean mergeAtParentNode, int maxSize )
	{
		boolean isInNav = false;
		if( navId != null && itemView != null )
		{
			try
			{
				NavigationNode node = uwlService.getNavigationNode( navId );
				if( node != null )
				{
					// Wrapping the node in a parent that carries the UWL_ADD_DYNAMIC_VIEWS
					// reference group lets the merge attach dynamic views beside the node, not
					// only below it.
					if( mergeAtParentNode )
					{
						NavigationNode dummyParent = new NavigationNode( "uwl_Dummy_Parent" );
						dummyParent.setReferenceGroup( "UWL_ADD_DYNAMIC_VIEWS" );
						ArrayList dummyChildren = new ArrayList();
						dummyChildren.add( node );
						dummyParent.setChildren( dummyChildren );
						node = dummyParent;
					}
					// A UWLException during lookup or merge is logged and the view counts as not
					// in the tree, so viewSimilar gets hidden.
					node = uwlService.megerAdditionalNodes( navId, node, configurationGroup, node.getAssociatedViewName(), maxSize );
					isInNav = isViewInNavigationNode( node, itemView.getName() );
				}
			}
			catch( UWLException e )
			{
				Logger.logException( location, Logger.UWL_UI, e );
			}
		}

		return isInNav;
	}


	/**
	 * Depth-first search for a node whose associated view name equals name; it stops at the first
	 * hit.
	 */
	private static boolean isViewInNavigationNode( NavigationNode node, String name )
	{
		if( name == null )
			return false;

		if( name.equals( node.getAssociatedViewName() ) )
			return true;

		boolean test = false;

		List children = node.getChildren();
		for( int i = 0; i < children.size() && !test; i++ )
		{
			test = isViewInNavigationNode( (NavigationNode) children.get( i ), name );
		}

		return test;
	}
}
