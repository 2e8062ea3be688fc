package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.UWLContext;

import java.util.ArrayList;
import java.util.List;

/**
 * This interface is used to provide functionality that go beyond standard message broadcasting.
 * <p>
 * A connector implementing IAlertConnector has support for personalization of the cache
 * for a user according to the user subscriptions to alert categories.<br>
 * After the connector retrieves the subscription data for a user, the data
 * can be fed into the handling logic so the connector can decide what alerts should
 * be brought to the cache. 
 * 
 */

public interface IAlertConnector extends IProviderConnector {    
	/**
	 * Returns the list of <code>AlertCategory</code> of the currently logged in user in the context.
	 * 
	 * @param context the {@link UWLContext} that identifies the caller
	 * @return a <code>List</code> of <code>AlertCategory</code> object representing the subscribed categories
	 * @see AlertCategory
	 */
	List getAlertCategoriesForSubscription(UWLContext context);
	
	/**
	 * Subscribes the current user to the provided categories.
	 * 
	 * @param context the {@link UWLContext} that identifies the caller
	 * @param categories the list of <code>AlertCategory</code> object of the categories to be subscribed
	 * @param isSubscribed indicates if subscribe or unsubscribe
	 * @return <code>true</code> if subscribe operation succeeded and <code>false</code> otherwise
	 * @see AlertCategory
	 */
	boolean subscribe(UWLContext context, List categories, boolean isSubscribed);
	
	/**
	 * <code>AlertCategory</code> is an inner class defining the categories data for an alert.
	 * 
	 */
	class AlertCategory 
	{
		/**
		 * Identity for equals and hashCode is categoryId plus classification only; subscription
		 * flags, texts and systems are ignored.
		 */
		private String categoryId;
		private String category;
		
		private String classification;
		private String classificationText;	
		
		private boolean subscribed;
		private boolean partiallySubscribed;
		
		/**
		 * The constructor always adds the given system, so the list holds at least one entry,
		 * possibly null; addSystem does not skip duplicates.
		 */
		private List systemsId = new ArrayList(); 
		
		public AlertCategory(String categoryId, String category, String classification, String classificationText, 
												  boolean subscribed, String systemId)
		{
			this.categoryId = categoryId;
			this.category = category;					
			this.classification = classification;
			this.classificationText = classificationText;			
			this.subscribed = subscribed;
			this.systemsId.add(systemId);					
		}
		
		public void addSystem(String systemId)
		{
			systemsId.add(systemId);
		}
		
		public String getCategory() 
		{
			return category;
		}
		
		public String getCategoryId() 
		{
			return categoryId;
		}
		
		public String getClassification() 
		{
			return classification;
		}
		
		public boolean isSubscribed() 
		{
			return subscribed;
		}

		public List getSystemsId() 
		{
			return systemsId;
		}

		public String getClassificationText() 
		{
			return classificationText;
		}	
		
		/**
		 * The null test is redundant because instanceof is already false for null. A category
		 * whose ID or classification is null makes this throw, while hashCode tolerates nulls.
		 */
		public boolean equals(Object obj)
		{
			if ((obj instanceof AlertCategory) && (obj != null))
            {
				AlertCategory cat = (AlertCategory) obj;
                if (cat.getCategoryId().equals(categoryId) && (cat.getClassification().equals(classification)))
                    return true;
                else
                    return false;
            }
            return false;    
		}
		
		/**
		 * Uses the same two fields as equals with the 31-multiplier scheme, so equal categories
		 * hash alike. With both fields null, the result is 31*(31*1+0)+0 = 961.
		 */
		public int hashCode()
		{
			final int PRIME = 31;
			int result = 1;
			
			result = PRIME * result + ((categoryId == null) ? 0 : categoryId.hashCode());
			result = PRIME * result + ((classification == null) ? 0 : classification.hashCode());
			
			return result;
		}

		public boolean isPartiallySubscribed() {
			return partiallySubscribed;
		}

		public void setPartiallySubscribed(boolean b) {
			partiallySubscribed = b;
		}			
	}
}
