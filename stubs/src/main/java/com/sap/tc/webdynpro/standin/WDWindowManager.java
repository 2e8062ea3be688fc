// Stand-in for the UI component framework's window manager: popup windows showing a view of the
// component, confirmation popups whose buttons run actions or event handlers, and external
// browser windows (recorded).
package com.sap.tc.webdynpro.standin;

import java.util.ArrayList;
import java.util.List;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.IWDWindowManager;
import com.sap.tc.webdynpro.services.session.api.WDWindowFeature;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;

public class WDWindowManager implements IWDWindowManager {

	final WDComponent component;

	WDWindowManager(WDComponent component) {
		this.component = component;
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDConfirmationDialog createConfirmationWindow(String text,
			IWDAction action, String choiceText) {
		Window w = new Window(component, text, null);
		w.addChoice(action, choiceText);
		return w;
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDConfirmationDialog createConfirmationWindow(String text,
			IWDEventHandlerId handler, String choiceText) {
		Window w = new Window(component, text, null);
		w.addChoice(handler, choiceText);
		return w;
	}

	public IWDConfirmationDialog createConfirmationWindow(String text, IWDEventHandlerInfo handler, String choiceText) {
		Window w = new Window(component, text, null);
		w.addChoice(handler, choiceText);
		return w;
	}

	public IWDWindow createModalWindow(IWDWindowInfo window) {
		return createWindow(window, true);
	}

	/** a window showing the start view of the component's window (metadata; else the view of that name) */
	public IWDWindow createWindow(IWDWindowInfo window, boolean modal) {
		// The modal argument is ignored, so the popup is the same either way, while the framework
		// blocks input to the window beneath only for a modal window.
		String view = component.application.metadata.get("window." + component.name + "." + window.getName(),
				window.getName());
		return new Window(component, null, view);
	}

	/**
	 * The title argument is dropped here and the window's title stays null, while the framework
	 * shows it as the title of the new browser window.
	 */
	public IWDWindow createNonModalExternalWindow(String url, String title) {
		Window w = new Window(component, null, null);
		w.url = url;
		return w;
	}

	/** A popup: a view window, a confirmation with answer buttons, or an external URL. */
	public static class Window implements IWDConfirmationDialog {
		final WDComponent component;
		final String text;
		final String viewName;
		String url;
		String title;
		boolean open;
		/** answer texts and what they run (an IWDAction or an event handler) */
		final List<String> choiceTexts = new ArrayList<String>();
		final List<Object> choices = new ArrayList<Object>();

		Window(WDComponent component, String text, String viewName) {
			this.component = component;
			this.text = text;
			this.viewName = viewName;
		}

		public WDController view() {
			return viewName == null ? null : component.controller(viewName);
		}

		public void addChoice(IWDAction action, String choiceText) {
			choiceTexts.add(choiceText);
			choices.add(action);
		}

		public void addChoice(IWDEventHandlerId handler, String choiceText) {
			choiceTexts.add(choiceText);
			choices.add(handler);
		}

		/** Presses an answer button (by its text or number, from 1): closes the popup and runs the answer. */
		public void answer(String choice) {
			int i = choiceTexts.indexOf(choice);
			if (i < 0)
				i = Integer.parseInt(choice) - 1;
			Object c = choices.get(i);
			destroy();
			if (c instanceof IWDAction)
				component.application.fire((WDAction) c, null);
			else if (c instanceof WDController.WDHandlerRef)
				((WDController.WDHandlerRef) c).controller.invoke(((WDController.WDHandlerRef) c).handlerName,
						new WDEvent(((WDController.WDHandlerRef) c).handlerName, null));
			else {
				GCIEventHandlerId h = (GCIEventHandlerId) c;
				component.controller(h.getControllerName()).invoke(h.getName(), new WDEvent(h.getName(), null));
			}
		}

		public void open() {
			if (!open) {
				open = true;
				component.application.popups.add(this);
				if (url != null)
					WDSession.current().record("external window " + url);
			}
		}

		public void show() {
			open();
		}

		public void hide() {
			destroy();
		}

		public void destroy() {
			open = false;
			component.application.popups.remove(this);
		}

		public void destroyInstance() {
			destroy();
		}

		public boolean isOpen() {
			return open;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		/**
		 * Ignored by this stub, while the framework places the opened window at the given
		 * position.
		 */
		public void setWindowPosition(WDWindowPos position) {
		}

		/**
		 * Ignored by this stub, while the framework opens the window at the given width and
		 * height.
		 */
		public void setWindowSize(int width, int height) {
		}

		/**
		 * Ignored by this stub, while the framework hides the given feature of the opened window.
		 */
		public void removeWindowFeature(WDWindowFeature feature) {
		}

		public String toString() {
			if (viewName != null)
				return "popup " + component.shortName + "." + viewName + (title == null ? "" : " \"" + title + "\"");
			if (url != null)
				return "external window " + url;
			return "confirmation \"" + text + "\" " + choiceTexts;
		}
	}
}
