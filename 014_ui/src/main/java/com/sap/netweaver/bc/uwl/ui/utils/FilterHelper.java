/*
 * Prepares the filter state of the main view. It clears the filter controls, turns the checked
 * priorities and chosen date drop-downs into a nested CompoundExpression, and fills the value sets
 * behind filter columns so they render as drop-downs. resetAdvanceFilters and createAdvancedFilter
 * work on the same controls element, so a filter built right after a reset is null.
 * initializeAttribute picks a list kind from the display attribute's id, type or image mapping,
 * and for date columns hands off to loadDateDropdown, which filters and orders the DateFilterEnum
 * entries.
 */
package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.config.ImageMapping;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FilterHelper
{
	private static Location location = Location.getLocation( FilterHelper.class.getName() );

	private final boolean bTraceDebug = location.beDebug();


	/**
	 * Only columns whose Filter_<id> attribute exists in the given node info are cleared; display
	 * attributes without such a filter field are skipped.
	 */
	public static void resetAdvanceFilters( IPrivateUWLMainView.IControlsElement ce, UWLView view, IWDNodeInfo nodeInfo )
	{
		DisplayAttribute[] da = view.getDisplayAttributesWhichHaveColumns();
		if( da != null )
		{
			int numberOfColumns = da.length;
			for( int i = 0; i < numberOfColumns; i++ )
			{
				String columnName = da[i].getId();
				if( nodeInfo.getAttribute( "Filter_" + columnName ) != null )
				{
					ce.setAttributeValue( "Filter_" + columnName, null );
				}
			}
		}
		// reset priorities
		ce.setPriorityHigh( false );
		ce.setPriorityLow( false );
		ce.setPriorityVeryHigh( false );
		ce.setPriorityMedium( false );
		// reset date drop down
		ce.setDueDropDown( DateFilterEnum.UNDEFINED.getValue() );
		// Both date drop-downs go back to UNDEFINED, the value that createAdvancedFilter reads as
		// "not selected".
		ce.setSentDropDown( DateFilterEnum.UNDEFINED.getValue() );

		// reset advance filters
		ce.setAdvancedFilter( null );

		// reset the filter input to none
		ce.setFilterInput( null );
		ce.setTempFilterInput( null );
		ServiceManagerHelper.getSessionStateInformation().clearPopInStateInformation();
	}


	/**
	 * Builds a filter whose children are up to three groups: the date conditions joined by AND,
	 * the checked priorities in the group flagged true (OR), and the unchecked priorities joined
	 * by AND as NOT_EQUAL_TO. Returns null when no priority is checked and both drop-downs are
	 * UNDEFINED.
	 */
	public static CompoundExpression createAdvancedFilter( IPrivateUWLMainView.IControlsElement ce, Locale locale )
	{
		ArrayList priorityExpressionOrList = new ArrayList();
		ArrayList priorityExpressionAndList = new ArrayList();

		// create all priority feature
		boolean createPriorityFilter = ce.getPriorityVeryHigh() || ce.getPriorityHigh() || ce.getPriorityMedium() || ce.getPriorityLow();
		// Priority conditions are built only if at least one box is checked, and then each of the
		// four levels lands in one of the two lists. Example: only High checked gives OR [priority
		// = HIGH] and AND [priority != VERYHIGH, != NORMAL, != LOW].
		if( createPriorityFilter )
		{
			createPriorityExpression( ce.getPriorityVeryHigh(), priorityExpressionOrList, priorityExpressionAndList, PriorityEnum.VERYHIGH.getKey() );
			createPriorityExpression( ce.getPriorityHigh(), priorityExpressionOrList, priorityExpressionAndList, PriorityEnum.HIGH.getKey() );
			createPriorityExpression( ce.getPriorityMedium(), priorityExpressionOrList, priorityExpressionAndList, PriorityEnum.NORMAL.getKey() );
			createPriorityExpression( ce.getPriorityLow(), priorityExpressionOrList, priorityExpressionAndList, PriorityEnum.LOW.getKey() );
		}

		// get Drop down values
		String dueDateKey = ce.getDueDropDown();
		String sentDateKey = ce.getSentDropDown();
		// UNDEFINED indicates drop down default i.e., not selected
		// build the due and sent dates expression
		String undefined = DateFilterEnum.UNDEFINED.getValue();
		ArrayList datesExpressionAndList = new ArrayList();
		// A drop-down set to anything other than UNDEFINED adds an EQUAL_TO condition whose value
		// is the drop-down key itself; the sent drop-down maps to the createdDate attribute.
		if( !undefined.equals( dueDateKey ) )
		{
			Expression ex = new Expression( "dueDate", dueDateKey, ComparatorEnum.EQUAL_TO );
			datesExpressionAndList.add( ex );
		}
		if( !undefined.equals( sentDateKey ) )
		{
			Expression ex = new Expression( "createdDate", sentDateKey, ComparatorEnum.EQUAL_TO );
			datesExpressionAndList.add( ex );
		}

		// construct compound expression for the selected dates
		ArrayList ceList = new ArrayList();
		// An empty list produces no group, so the outer expression never holds an empty child.
		if( !datesExpressionAndList.isEmpty() )
		{
			CompoundExpression compExpress = new CompoundExpression( datesExpressionAndList, null, null, false );
			ceList.add( compExpress );
		}

		// construct compound expression for or selected priority
		if( !priorityExpressionOrList.isEmpty() )
		{
			CompoundExpression compExpress = new CompoundExpression( priorityExpressionOrList, null, null, true );
			ceList.add( compExpress );
		}

		// construct compound expression for and selected priority
		if( !priorityExpressionAndList.isEmpty() )
		{
			CompoundExpression compExpress = new CompoundExpression( priorityExpressionAndList, null, null, false );
			ceList.add( compExpress );
		}

		// no filter selected
		if( ceList.isEmpty() )
		{
			return null;
		}
		else
		{
			// construct the full compound expression list
			CompoundExpression advanceFilter = new CompoundExpression( null, ceList, null, false );
			// The outer expression carries the groups only as compound children, with no plain
			// expressions of its own, and its flag is false like the AND groups.
			return advanceFilter;
		}
	}


	/**
	 * Places one priority level: checked means the item may have this priority (EQUAL_TO in the OR
	 * list), unchecked means it must not (NOT_EQUAL_TO in the AND list).
	 */
	private static void createPriorityExpression( boolean or, ArrayList expressionOrList, ArrayList expressionAndList, String key )
	{
		// in OR
		if( or )
		{
			Expression ex = new Expression( "priority", key, ComparatorEnum.EQUAL_TO );

			expressionOrList.add( ex );
		}
		else
		{
			// in and
			Expression ex = new Expression( "priority", key, ComparatorEnum.NOT_EQUAL_TO );

			expressionAndList.add( ex );
		}
	}


	/**
	 * Turns a filter column's simple type into a drop-down by refilling its value set. The code
	 * variable selects the list: 2 priority, 3 status, 4 due date, 5 sent date, 6 other dates, 8
	 * image mapping. Codes 7 and 0 return early and leave the value set unchanged.
	 */
	public static void initializeAttribute( IWDAttributeInfo attribute, IPublicUWLView.IDisplayAttributeElement de, IWDContext wdContext, UWLView view, Locale locale )
	{
		String type = de.getType();
		int code = 0;

		String id = de.getId();
		if( "memoCount".equals( id ) || "attachmentCount".equals( id ) )
			code = 7;

		// category forces code 0, while memoCount and attachmentCount match none of these tests
		// and keep 7.
		if( "category".equals( id ) )
			code = 0;
		else if( "priority".equals( id ) )
			code = 2; // set dropdown with priority list
		else if( "status".equals( id ) )
			code = 3;
		else if( "dueDate".equals( id ) )
			code = 4;
		else if( "createdDate".equals( id ) )
			code = 5;
		else if( "expiryDate".equals( id ) )
			code = 6;

		if( code == 7 )
		{
			return;
		}

		// An attribute not recognized by id but typed date, datetime or time (any case) gets the
		// same date list as expiryDate.
		if( code == 0 && ( "date".equalsIgnoreCase( type ) || "datetime".equalsIgnoreCase( type ) || "time".equalsIgnoreCase( type ) ) )
			code = 6;

		// check for image mapping
		ImageMapping map = null;
		// Only attributes still without a list kind, and only when a view is given, look for an
		// image mapping.
		if( code == 0 && view != null )
		{
			map = view.getDisplayAttribute( id ).getImageMapping();
			if( map != null )
				code = 8;
		}

		if( code == 0 )
		{
			return;
		}

		ISimpleTypeModifiable filterColumn = attribute.getModifiableSimpleType();
		IModifiableSimpleValueSet values = filterColumn.getSVServices().getModifiableSimpleValueSet();
		// Old entries are cleared before refilling, so repeated calls do not pile up. Each list
		// starts with an empty key and text, which leaves the filter unset.
		values.clear();
		Iterator it = null;

		switch( code )
		{
			case 2:
				values.put( "", "" );

				values.put( PriorityEnum.VERYHIGH.getKey(), PriorityEnum.VERYHIGH.getText( locale ) );
				values.put( PriorityEnum.HIGH.getKey(), PriorityEnum.HIGH.getText( locale ) );
				values.put( PriorityEnum.NORMAL.getKey(), PriorityEnum.NORMAL.getText( locale ) );
				values.put( PriorityEnum.LOW.getKey(), PriorityEnum.LOW.getText( locale ) );
				break;
			case 3:
				values.put( "", "" );

				values.put( StatusEnum.CLARIFIED.getInternalValue(), StatusEnum.CLARIFIED.getText( locale ) );
				values.put( StatusEnum.COMPLETED.getInternalValue(), StatusEnum.COMPLETED.getText( locale ) );
				values.put( StatusEnum.EXECUTED.getInternalValue(), StatusEnum.EXECUTED.getText( locale ) );
				values.put( StatusEnum.INCLARIFICATION.getInternalValue(), StatusEnum.INCLARIFICATION.getText( locale ) );
				values.put( StatusEnum.INPROGRESS.getInternalValue(), StatusEnum.INPROGRESS.getText( locale ) );
				values.put( StatusEnum.NEW.getInternalValue(), StatusEnum.NEW.getText( locale ) );
				values.put( StatusEnum.READ.getInternalValue(), StatusEnum.READ.getText( locale ) );
				break;
			case 5: // filter with send date enums
			case 4: // filter with due date enums
			case 6: // filter with expiration date enums
				values.put( "", "" );
				// Only the sent date (code 5) uses the sent-date type rules; due dates and other
				// dates share the second rule set.
				loadDateDropdown( values, code == 5, locale );
				break;

			case 8: // can filter with well-known values in image mapping
				values.put( "", "" );
				it = map.getImageMaps().keySet().iterator();
				while( it.hasNext() )
				{
					// Entry text is the short text, falling back to the long text, with the key
					// appended. Example: blank short text, long text Approved and key A give
					// "Approved (A)"; if both texts are blank, the key alone is shown.
					String key = (String) it.next();
					ImageMapping.ImageMap imap = map.getImageMap( key );
					String text = imap.getShortText( locale );
					if( text == null || text.trim().length() == 0 )
						text = imap.getLongText( locale );
					if( text != null && text.trim().length() != 0 )
						text += " (" + key + ")";
					else
						text = key;
					values.put( key, text );
				}
				break;
		}
	}


	/**
	 * Fills values with the DateFilterEnum entries allowed for the column, ordered by type number
	 * through a TreeMap with a NumberComparator. Sent dates drop the types listed in the first
	 * switch and keep all others; other date columns keep only the types listed in the second
	 * switch.
	 */
	private static void loadDateDropdown( IModifiableSimpleValueSet values, boolean isSentDate, Locale locale )
	{
		Iterator it = DateFilterEnum.getIterator();
		Map sortTree = new TreeMap( new NumberComparator( true ) );
		while( it.hasNext() )
		{
			DateFilterEnum item = (DateFilterEnum) it.next();
			if( isSentDate )
			{
				switch( item.getType() )
				{
					// types not offered for the sent date
					case 1:
					case 4:
					case 5:
					case 6:
					case 7:
					case 9:
					case 10:
					case 11:
					case 12:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
						continue;

					default: // all other types are allowed
						break;
				}
			}
			else
			{
				switch( item.getType() )
				{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 8:
					case 9:
					case 13:
					case 14:
					case 25:
						break;
					default: // all other types are filtered
						continue;
				}
			}
			// Entries are keyed by their type as a string, so of two entries with the same nonzero
			// type only the one the iterator returns last is kept.
			int sortKey = item.getType();
			if( 0 != item.getType() || DateFilterEnum.TODAY.getValue().equals( item.getValue() ) )
				sortTree.put( Integer.toString( sortKey ), item );
			else
				sortTree.put( Integer.toString( -1 ), item ); // type 0 items other than today share one key and are skipped below
		}
		it = sortTree.keySet().iterator();
		while( it.hasNext() )
		{
			String sortKey = (String) it.next();
			DateFilterEnum item = (DateFilterEnum) sortTree.get( sortKey );
			String ddKey = item.getValue();
			String displayTitle = item.getText( locale );
			if( 0 != item.getType() || DateFilterEnum.TODAY.getValue().equals( item.getValue() ) )
				values.put( ddKey, displayTitle );
		}

	}

}
