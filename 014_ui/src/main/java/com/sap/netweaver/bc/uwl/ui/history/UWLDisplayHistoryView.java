package com.sap.netweaver.bc.uwl.ui.history;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.StepLog;
import com.sap.netweaver.bc.uwl.WorkLog;
import com.sap.netweaver.bc.uwl.ui.history.wdp.IPrivateUWLDisplayHistoryView;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewSemanticColor;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;

import java.io.Serializable;
import java.sql.Date;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * UWLDisplayHistory view class
 */
public class UWLDisplayHistoryView implements Serializable {
	// CHECKSTYLE:OFF (generated code)

	private static final long serialVersionUID = -2079010856376752953L;
	private static final Location logger = Location.getLocation(UWLDisplayHistory.class);

	private final IPrivateUWLDisplayHistoryView wdThis; // own controller
	private final IPrivateUWLDisplayHistoryView.IContextNode wdContext;
	private final IWDViewController wdControllerAPI;
	private final IWDComponent wdComponentAPI;

	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id); //$NON-NLS-1$
	}

	// CHECKSTYLE:ON

	/**
	 * Class constructor.
	 * Under ordinary circumstances this should NOT be called from an
	 * application.
	 * The WDP framework uses this to construct the object.
	 *
	 * @param aController
	 * the IPrivateUWLDisplayHistoryView which uses this controller class
	 */
	public UWLDisplayHistoryView(IPrivateUWLDisplayHistoryView aController) {
		// CHECKSTYLE:OFF (generated code)
		wdThis = aController;
		wdContext = aController.wdGetContext();
		wdControllerAPI = aController.wdGetAPI();
		wdComponentAPI = aController.wdGetAPI().getComponent();
		// CHECKSTYLE:ON
	}

	private ServiceHelper uwlService;

	/**
	 * Hook method called to initialize controller.
	 */
	public void wdDoInit() {
		// @@begin wdDoInit()
		uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		// The locale is read once at init, so the tooltip texts stay in this locale for the life
		// of the view.
		final Locale locale = uwlService.getUserLocale();

		/*
		 * pass translated string to view context node
		 * in viewcontroller wdDoInitialization to be used in modifyview
		 */
		final IPrivateUWLDisplayHistoryView.ITranslatedTextElement elem = wdContext.createTranslatedTextElement();

		// The third argument is the fallback text used when the key has no translation.
		elem.setTSubProcessTooltip(TextMessageKey.lookUpTextByKey("tSubProcessTooltip", locale, "External process logs"));
		elem.setTMainProcessTooltip(TextMessageKey
				.lookUpTextByKey("tMainProcessTooltip", locale, "Main process logs"));

		// This single element is what currentTranslatedTextElement returns later in
		// initStepLogData; the step rows depend on it existing.
		wdContext.nodeTranslatedText().addElement(elem);
		wdContext.nodeWFLogNode().invalidate(); // make sure context are ready
		wdContext.nodeStepLogNode().invalidate();
		// @@end
	}

	/**
	 * Hook method called to clean up controller.
	 */
	public void wdDoExit() {
		// @@begin wdDoExit()
		// CHECKSTYLE:OFF (generated code)
		// CHECKSTYLE:ON
		// @@end
	}

	/**
	 * Hook method called to modify the view.
	 *
	 * @param wdView
	 * WDView - to access the view content programatically
	 * @param isFirstTime
	 * whether the view is modified for the first time
	 */
	public static void wdDoModifyView(IPrivateUWLDisplayHistoryView wdThis,
			IPrivateUWLDisplayHistoryView.IContextNode wdContext, IWDView wdView, boolean isFirstTime) {
		// @@begin wdDoModifyView()
		Locale locale;
		TimeZone tz;
		Item item;
		WorkLog historyLog;
		ServiceHelper uwlService;

		// Rebuilds the view on every call, so the visibility settings below are recomputed each
		// time.
		wdView.resetView();
		/* set container to be visible to avoid displaying an empty page */
		final IWDTransparentContainer container = (IWDTransparentContainer) wdView
				.getElement("HistoryContainer");

		container.setVisible(WDVisibility.VISIBLE);
		// make sure context are ready
		wdContext.nodeWFLogNode().invalidate();
		// Invalidating clears the log nodes so rows from a previous item are not appended to.
		wdContext.nodeStepLogNode().invalidate();
		// Assumes StartManager has already stored an item; a null item fails at getSubject.
		item = wdContext.currentDataElement().getUWLItem();

		uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		final String[] args = new String[1];

		args[0] = item.getSubject();

		final IWDTextView tView = (IWDTextView) wdView.getElement("HeaderTitle");
		final IWDTextView txtView = (IWDTextView) wdView.getElement("NoLogMessage");
		String texts = tView.getText();

		// The HeaderTitle text is a MessageFormat pattern whose {0} becomes the subject; because
		// the pattern is overwritten, a second pass formats the already formatted text.
		texts = MessageFormat.format(texts, (Object[]) args);
		tView.setText(texts);

		locale = uwlService.getUserLocale();

		final IWDTransparentContainer wfLogContainer =
		(IWDTransparentContainer) wdView.getElement("WFLogContainer");

		final IWDTransparentContainer stepLogContainer = (IWDTransparentContainer) wdView
				.getElement("StepLogContainer");

		historyLog = uwlService.getHistoryForItem(item);
		// With no history, both log containers are hidden and only the no-log message shows.
		if (historyLog == null) {
			wfLogContainer.setVisible(WDVisibility.NONE);
			stepLogContainer.setVisible(WDVisibility.NONE);
			txtView.setVisible(WDVisibility.VISIBLE);
		} else {
			tz = uwlService.getUserTimeZone();
			if (tz == null) {
				// Falls back to the server default zone when the user has none.
				tz = TimeZone.getDefault();
			}
			wfLogContainer.setVisible(WDVisibility.VISIBLE);
			stepLogContainer.setVisible(WDVisibility.VISIBLE);
			txtView.setVisible(WDVisibility.NONE);
			initWFLogData(wdContext, wdView, historyLog, locale, tz);
			// initWFLogData may hide its container again even though it was just set visible.
			initStepLogData(wdContext, wdView, historyLog.getStepsProcessed(), locale, tz);
			final IWDTable table = (IWDTable) wdView.getElement("StepLogTbl");

			// The row count matches the number of step rows, so the table neither scrolls nor
			// shows blank rows; zero steps gives zero rows.
			table.setVisibleRowCount(wdContext.nodeStepLogNode().size()); // set row no. = exact line no.
		}
		// @@end
	}

	/**
	 * Hook for the contextMenu event
	 *
	 * @param contextMenuManager
	 * @param contextMenuEvent
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent contextMenuEvent) {
		// @@begin onContextMenu(ServerEvent)
		// @@end
	}

	/**
	 * BeforeAction that is raised whenever any action is processed.
	 *
	 * @param actionValidation
	 */
	public void wdDoBeforeAction(IWDBeforeAction actionValidation) {
		// @@begin wdDoBeforeAction(WDActionValidation)
		// @@end
	}

	// @@begin others

	private static void initWFLogData(IPrivateUWLDisplayHistoryView.IContextNode wdContext, IWDView wdView,
			WorkLog wfhistory, Locale locale, TimeZone timeZone) {
		IPrivateUWLDisplayHistoryView.IWFLogNodeElement wfLog = null;
		// Medium date with short time, in the user's locale.
		final DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);

		df.setTimeZone(timeZone);

		/*
		 * check if the entire Work Object Log is null, if so, do not display its
		 * header
		 */
		if(wfhistory.getWorkflowInstanceId() == null && wfhistory.getTitle() == null) {
			final IWDTransparentContainer container = (IWDTransparentContainer) wdView
					.getElement("WFLogContainer");

			container.setVisible(WDVisibility.NONE);
			return;
		}

		wfLog = wdContext.createWFLogNodeElement();
		wfLog.setTitle(wfhistory.getTitle());

		final String createdBy = resolveUserNameDisplay(wfhistory.getInitiator());

		wfLog.setCreatedBy(createdBy);

		String data = resolveTimeDisplay(df, wfhistory.getCreatedTime());

		wfLog.setCreatedTime(data);

		if (wfhistory.getPriority() != null) {
			final String priority = wfhistory.getPriority().getText(locale);

			wfLog.setPriority(priority);
		}

		// Due date is converted to java.sql.Date because the context attribute is of that type;
		// null stays null.
		final Date dueDate = resolveDateDisplay(wfhistory.getDueDate());

		wfLog.setDueDate(dueDate);

		if (wfhistory.getStatus() != null) {
			final String status = wfhistory.getStatus().getText(locale);

			wfLog.setStatus(status);
		}

		data = resolveTimeDisplay(df, wfhistory.getCompletedTime());

		wfLog.setCompletedTime(data);
		wdContext.nodeWFLogNode().addElement(wfLog);
	}

	private static void initStepLogData(IPrivateUWLDisplayHistoryView.IContextNode wdContext, IWDView wdView,
			List steps, Locale locale, TimeZone tz) {
		IPrivateUWLDisplayHistoryView.IStepLogNodeElement stepLog = null;

		final DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);

		df.setTimeZone(tz);

		StepLog aStepLog = null;

		int numSteps = 0;

		stepLog = null;
		numSteps = steps.size();

		// With no steps, only the container is hidden; the loop below does nothing.
		if (numSteps == 0) {
			final IWDTransparentContainer container = (IWDTransparentContainer) wdView
					.getElement("StepLogContainer");

			container.setVisible(WDVisibility.NONE);
		}

		/* to only display Step title for the 1st occurence of the step */
		String prevSubStepId = "";

		for (int j = 0; j < numSteps; j++) {
			stepLog = wdContext.createStepLogNodeElement();
			// The element is added before it is filled, so every step yields a row even when its
			// fields stay null.
			wdContext.nodeStepLogNode().addElement(stepLog);
			aStepLog = (StepLog) steps.get(j);
			// if this is a sub process log
			if (aStepLog.isSubprocessLog()) {
				/* if this is not the 1st occurence of this subflow step, we do not
				 * display subflow step title, but shall not skip sub log process
				 */
				if (aStepLog.getStepId().equals(prevSubStepId)) {
					stepLog.setTitle(null);
					stepLog.setStatus(null);
				} else {
					prevSubStepId = aStepLog.getStepId();
					// Leading spaces indent subprocess rows beneath the main flow.
					stepLog.setTitle("     " + aStepLog.getTitle());

					if (aStepLog.getStatus() != null) {
						final String status = aStepLog.getStatus().getText(locale);

						stepLog.setStatus(status);
					}
				}
				if (aStepLog.getResult() != null) {
					stepLog.setResult("     " + aStepLog.getResult());
				}

				/* make the sub process different from main process */
				stepLog.setTextColor(WDTextViewSemanticColor.DIMINISHED);
				// Subprocess rows are right-aligned in addition to the diminished colour to set
				// them apart.
				stepLog.setAlign(WDInputFieldAlignment.FORCED_RIGHT);
				stepLog.setTooltip(wdContext.nodeTranslatedText().currentTranslatedTextElement().getTSubProcessTooltip());
			} else { // this is a main flow log
				stepLog.setTextColor(WDTextViewSemanticColor.STANDARD);
				stepLog.setTooltip(wdContext.nodeTranslatedText().currentTranslatedTextElement().getTMainProcessTooltip());
				stepLog.setTitle(aStepLog.getTitle());

				if (aStepLog.getStatus() != null) {
					final String status = aStepLog.getStatus().getText(locale);

					stepLog.setStatus(status);
				}
				if (aStepLog.getResult() != null) {
					stepLog.setResult(aStepLog.getResult());
				}
			}

			final String processor = resolveUserNameDisplay(aStepLog.getProcessor());

			stepLog.setProcessor(processor);

			String time = resolveTimeDisplay(df, aStepLog.getCreatedTime());

			stepLog.setCreatedTime(time);

			time = resolveTimeDisplay(df, aStepLog.getExecTime());
			stepLog.setExecutedTime(time);

			if (aStepLog.getPriority() != null) {
				final String priority = aStepLog.getPriority().getText(locale);

				stepLog.setPriority(priority);
			}
			final Date dueDate = resolveDateDisplay(aStepLog.getDueDate());

			stepLog.setDueDate(dueDate);
		}
	}

	/**
	 * Returns null for a null UID; an unknown user or a lookup error yields the raw UID instead of
	 * a display name.
	 */
	private static String resolveUserNameDisplay(final String portalUserUID) {
		/* resolve display name */
		String creator = null;

		if (portalUserUID != null) {
			try {
				final IUser user = WDClientUser.getLoggedInClientUser().getSAPUser().getUserFactory()
						.getUser(portalUserUID);

				if (user == null) { // not found, use UID by default
					creator = portalUserUID;
				} else {
					creator = ServiceHelper.getUserDisplayName(user, user.getDisplayName());
				}
			} catch (UMException e) { // error getting creator name, fall back to
				// UID
				logger.infoT("Failed to resolve user data for " + portalUserUID + ":" + e.getMessage());
				// A failed lookup is logged at info level only and the raw UID is shown.
				creator = portalUserUID;
			}
		}

		return creator;
	}

	/**
	 * Returns null for a null date; otherwise keeps the same millisecond value.
	 */
	private static java.sql.Date resolveDateDisplay(final java.util.Date javaDate) {
		java.sql.Date sqlDate = null;

		if (javaDate != null) {
			sqlDate = new java.sql.Date(javaDate.getTime());
			return sqlDate;
		}

		return sqlDate;
	}

	/**
	 * Returns null rather than an empty string for a missing time.
	 */
	private static String resolveTimeDisplay(DateFormat df, final java.util.Date javaDate) {
		String displayTime = null;

		if (javaDate != null) {
			displayTime = df.format(javaDate);
		}

		return displayTime;
	}

	// @@end
}
