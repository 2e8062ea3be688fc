/*
 * Extends the provider connector with alert category subscription. One call lists the categories
 * available for subscription in a context, and the other applies a subscribe or unsubscribe choice
 * to a selected list. AlertCategory carries a category's ids, texts and subscription state,
 * together with the systems it is linked to.
 */
package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.UWLContext;

import java.util.ArrayList;
import java.util.List;

public interface IAlertConnector extends IProviderConnector{
	
	public static class AlertCategory{
		private String categoryId;
		private String category;
		private String classification;
		private String classificationText;
		private boolean subscribed;
		private boolean partiallySubscribed;
		
		/**
		 * Starts with the system passed to the constructor; addSystem appends without checking for
		 * duplicates, and getSystemsId returns this live list.
		 */
		private List systemsId = new ArrayList();
		
		
		public AlertCategory(String categoryId, String category, String classification, String classificationText, boolean subscribed, String systemId) {
			super();
			this.categoryId = categoryId;
			this.category = category;
			this.classification = classification;
			this.classificationText = classificationText;
			this.subscribed = subscribed;
			systemsId.add(systemId);
		}
		
		public void addSystem(String systemId){
			systemsId.add(systemId);
		}
		
		public String getCategory() {
			return category;
		}
		public String getCategoryId() {
			return categoryId;
		}
		public String getClassification() {
			return classification;
		}
		
		public boolean isSubscribed() {
			return subscribed;
		}
		
		public List getSystemsId() {
			return systemsId;
		}
		public String getClassificationText() {
			return classificationText;
		}
		
		/**
		 * Two categories are equal when their categoryId and classification match; texts,
		 * subscription flags and systems are not compared.
		 */
		public boolean equals(Object obj){
			if ((obj instanceof AlertCategory) && (obj != null) ){
				AlertCategory cat = (AlertCategory) obj;
				if (cat.getCategoryId().equals(categoryId) && cat.getClassification().equals(classification))
					return true;
				return false;
			}
			return false;
		}

		public boolean isPartiallySubscribed() {
			return partiallySubscribed;
		}

		/**
		 * The constructor does not set this flag, so it stays false until it is set here.
		 */
		public void setPartiallySubscribed(boolean b) {
			partiallySubscribed = b;
		}

	}

	List getAlertCategoriesForSubscription(UWLContext context); 
	
	boolean subscribe(UWLContext context, List selectedPositiveCategory,
			boolean subscribe);
}
