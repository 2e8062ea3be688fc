/*
 * Drives one Web Dynpro view. It declares the view's context tree, registers its six actions,
 * builds its element tree and hands lifecycle calls and events to SubstitutionRuleView. The
 * IGCINodeInfo fields are built first. The constructor then wraps infoContext in the root context
 * node, creates the delegate and registers the actions. wdCreateUITree lays out nested two-column
 * grids whose controls take their captions from DisplayText, read and write NewSubstitutionRule
 * attributes, and fire named actions. Events reach the delegate by name through
 * wdInvokeEventHandler or through the public on* methods. Outbound navigation goes through
 * wdFirePlugCancel and wdFirePlugNext.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.netweaver.bc.uwl.ui.subst.SubstitutionRuleView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGroup;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRadioButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMap;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDRoadMapStep;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDGroupDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.Map;

/**
 * Controller object for one view instance, built around the IGCIView passed to the constructor. It
 * owns the view's context, looks up and creates actions, resolves the component's other
 * controllers by name and builds the element tree. All other behaviour is handed to
 * SubstitutionRuleView, which is constructed with this object as its only argument. A change to a
 * name used here (an action, node, attribute or element id) must be matched wherever that same
 * string is used elsewhere in the class.
 */
public class InternalSubstitutionRuleView extends GCIViewController implements IPrivateSubstitutionRuleView, IGCIViewDelegate
{

  /**
   * Fixed so that Java serialization treats instances of this class as compatible even after
   * recompiling. Changing the value makes previously serialized instances fail to deserialize with
   * an InvalidClassException.
   */
  private static final long serialVersionUID = -4065983320387925533L;
  
  /**
   * The view object given to the constructor and also passed to the superclass. Every action
   * lookup and creation, element creation, localized text lookup, component lookup and navigation
   * in this class goes through it. It is final and is assigned first in the constructor body, so
   * once construction has finished no method here sees it as null.
   */
  private final IGCIView wdAlterEgo;
  
  /**
   * Receives the calls this class forwards: init, exit, before-action, context menu and the eight
   * named handlers. It is built in the constructor only after contextNode exists. wdDoModifyView
   * is the one hook that does not go through this instance; it calls a static method of
   * SubstitutionRuleView instead, so any per-instance state in the delegate is not available
   * there.
   */
  private final SubstitutionRuleView delegate;
  
  /**
   * Describes the NewSubstitutionRule child node, which is mapped to the path
   * .Substitution.Substitution with cardinality MANY. Four attributes (profileTitle, user, mode
   * and userId) map to same-named attributes of the source. profileId and profileDescr are
   * declared here as plain dictionary strings. In the UI, DropDownByKey1 writes the chosen key
   * into profileId, TextView33 shows profileDescr, and both radio buttons share mode. Renaming any
   * of these three attributes breaks the matching bind path in the wdCreateUITreeFor methods.
   */
  IGCINodeInfo infoNewSubstitutionRule = GCIContext.createMappedNode("NewSubstitutionRule",
                                          null,
                                          CMICardinality.MANY,
                                          ".Substitution.Substitution",
                                          true, 
                                          true,
                                          new IGCIAttributeInfo[]
                                          {
                                            GCIContext.createMappedAttribute("profileTitle",
                                                                             "profileTitle",
                                                                             false),
                                                                             GCIContext.createAttribute("profileId",
                                                                                                        "ddic:com.sap.dictionary.string",
                                                                                                        null,
                                                                                                        null,
                                                                                                        false,
                                                                                                        null),
                                                                                                        GCIContext.createAttribute("profileDescr",
                                                                                                                                   "ddic:com.sap.dictionary.string",
                                                                                                                                   null,
                                                                                                                                   null,
                                                                                                                                   false,
                                                                                                                                   null),
                                                                                                                                   GCIContext.createMappedAttribute("user",
                                                                                                                                                                    "user",
                                                                                                                                                                    false),
                                                                                                                                                                    GCIContext.createMappedAttribute("mode",
                                                                                                                                                                                                     "mode",
                                                                                                                                                                                                     false),
                                                                                                                                                                                                     GCIContext.createMappedAttribute("userId",
                                                                                                                                                                                                                                      "userId",
                                                                                                                                                                                                                                      false)
                                          },
                                          (IGCINodeInfo[])null);
  
  /**
   * Describes the Controls value node. It has two string attributes, userSearchInput and
   * userNoteInput, and three boolean ones: displayAddButton, displayRemoveButton and
   * enableAssignButton. It is declared with cardinality MANY and a second cardinality of
   * ZERO_TO_ONE. It is a value node rather than a mapped one, so its data lives in this view's
   * context alone. No element built in wdCreateUITree binds to it, so its values matter only to
   * code that reads them from the context.
   */
  IGCINodeInfo infoControls = GCIContext.createValueNode("Controls",
                                    true, 
                                    CMICardinality.MANY,
                                    CMICardinality.ZERO_TO_ONE,
                                    true,
                                    null,
                                    new IGCIAttributeInfo[]
                                    {
                                      GCIContext.createAttribute("userSearchInput",
                                                                 "ddic:com.sap.dictionary.string",
                                                                 null,
                                                                 null,
                                                                 false,
                                                                 null),
                                                                 GCIContext.createAttribute("userNoteInput",
                                                                                            "ddic:com.sap.dictionary.string",
                                                                                            null,
                                                                                            null,
                                                                                            false,
                                                                                            null),
                                                                                            GCIContext.createAttribute("displayAddButton",
                                                                                                                       "ddic:com.sap.dictionary.boolean",
                                                                                                                       null,
                                                                                                                       null,
                                                                                                                       false,
                                                                                                                       null),
                                                                                                                       GCIContext.createAttribute("displayRemoveButton",
                                                                                                                                                  "ddic:com.sap.dictionary.boolean",
                                                                                                                                                  null,
                                                                                                                                                  null,
                                                                                                                                                  false,
                                                                                                                                                  null),
                                                                                                                                                  GCIContext.createAttribute("enableAssignButton",
                                                                                                                                                                             "ddic:com.sap.dictionary.boolean",
                                                                                                                                                                             null,
                                                                                                                                                                             null,
                                                                                                                                                                             false,
                                                                                                                                                                             null)
                                    },
                                    (IGCINodeInfo[])null);
  
  /**
   * Describes the DisplayText value node: seventeen string attributes holding the captions, with
   * ZERO_TO_ONE for both cardinality arguments, so it holds at most one element. Labels, text
   * views, road map steps, radio buttons and buttons bind their text with paths of the form
   * DisplayText.<attribute>. For example, TextView11 reads DisplayText.srvTextView11. None of
   * these values is set anywhere in this class. Renaming an attribute here requires the same
   * change in the bind call that names it.
   */
  IGCINodeInfo infoDisplayText = GCIContext.createValueNode("DisplayText",
                                       true, 
                                       CMICardinality.ZERO_TO_ONE,
                                       CMICardinality.ZERO_TO_ONE,
                                       true,
                                       null,
                                       new IGCIAttributeInfo[]
                                       {
                                         GCIContext.createAttribute("srvDefineRule",
                                                                    "ddic:com.sap.dictionary.string",
                                                                    null,
                                                                    null,
                                                                    false,
                                                                    null),
                                                                    GCIContext.createAttribute("srvdescription",
                                                                                               "ddic:com.sap.dictionary.string",
                                                                                               null,
                                                                                               null,
                                                                                               false,
                                                                                               null),
                                                                                               GCIContext.createAttribute("srvTextView44",
                                                                                                                          "ddic:com.sap.dictionary.string",
                                                                                                                          null,
                                                                                                                          null,
                                                                                                                          false,
                                                                                                                          null),
                                                                                                                          GCIContext.createAttribute("srvLabel22",
                                                                                                                                                     "ddic:com.sap.dictionary.string",
                                                                                                                                                     null,
                                                                                                                                                     null,
                                                                                                                                                     false,
                                                                                                                                                     null),
                                                                                                                                                     GCIContext.createAttribute("srvCancelButton",
                                                                                                                                                                                "ddic:com.sap.dictionary.string",
                                                                                                                                                                                null,
                                                                                                                                                                                null,
                                                                                                                                                                                false,
                                                                                                                                                                                null),
                                                                                                                                                                                GCIContext.createAttribute("srvAssignTasks",
                                                                                                                                                                                                           "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                           null,
                                                                                                                                                                                                           null,
                                                                                                                                                                                                           false,
                                                                                                                                                                                                           null),
                                                                                                                                                                                                           GCIContext.createAttribute("srvTextView11",
                                                                                                                                                                                                                                      "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                      null,
                                                                                                                                                                                                                                      null,
                                                                                                                                                                                                                                      false,
                                                                                                                                                                                                                                      null),
                                                                                                                                                                                                                                      GCIContext.createAttribute("srvSetRuleActivation",
                                                                                                                                                                                                                                                                 "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                 null,
                                                                                                                                                                                                                                                                 null,
                                                                                                                                                                                                                                                                 false,
                                                                                                                                                                                                                                                                 null),
                                                                                                                                                                                                                                                                 GCIContext.createAttribute("srvdescription2",
                                                                                                                                                                                                                                                                                            "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                            null,
                                                                                                                                                                                                                                                                                            null,
                                                                                                                                                                                                                                                                                            false,
                                                                                                                                                                                                                                                                                            null),
                                                                                                                                                                                                                                                                                            GCIContext.createAttribute("srvAssignee",
                                                                                                                                                                                                                                                                                                                       "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                                                       null,
                                                                                                                                                                                                                                                                                                                       null,
                                                                                                                                                                                                                                                                                                                       false,
                                                                                                                                                                                                                                                                                                                       null),
                                                                                                                                                                                                                                                                                                                       GCIContext.createAttribute("srvAssign",
                                                                                                                                                                                                                                                                                                                                                  "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                                                                                  null,
                                                                                                                                                                                                                                                                                                                                                  null,
                                                                                                                                                                                                                                                                                                                                                  false,
                                                                                                                                                                                                                                                                                                                                                  null),
                                                                                                                                                                                                                                                                                                                                                  GCIContext.createAttribute("srvRadioButton2",
                                                                                                                                                                                                                                                                                                                                                                             "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                                                                                                             null,
                                                                                                                                                                                                                                                                                                                                                                             null,
                                                                                                                                                                                                                                                                                                                                                                             false,
                                                                                                                                                                                                                                                                                                                                                                             null),
                                                                                                                                                                                                                                                                                                                                                                             GCIContext.createAttribute("srvNext",
                                                                                                                                                                                                                                                                                                                                                                                                        "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                                                                                                                                        null,
                                                                                                                                                                                                                                                                                                                                                                                                        null,
                                                                                                                                                                                                                                                                                                                                                                                                        false,
                                                                                                                                                                                                                                                                                                                                                                                                        null),
                                                                                                                                                                                                                                                                                                                                                                                                        GCIContext.createAttribute("srvTextView55",
                                                                                                                                                                                                                                                                                                                                                                                                                                   "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                                                                                                                                                                   null,
                                                                                                                                                                                                                                                                                                                                                                                                                                   null,
                                                                                                                                                                                                                                                                                                                                                                                                                                   false,
                                                                                                                                                                                                                                                                                                                                                                                                                                   null),
                                                                                                                                                                                                                                                                                                                                                                                                                                   GCIContext.createAttribute("srvRadioButton1",
                                                                                                                                                                                                                                                                                                                                                                                                                                                              "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                                                                                                                                                                                              null,
                                                                                                                                                                                                                                                                                                                                                                                                                                                              null,
                                                                                                                                                                                                                                                                                                                                                                                                                                                              false,
                                                                                                                                                                                                                                                                                                                                                                                                                                                              null),
                                                                                                                                                                                                                                                                                                                                                                                                                                                              GCIContext.createAttribute("srvTextView22",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         null,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         null,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         false,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         null),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         GCIContext.createAttribute("srvButton1",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    "ddic:com.sap.dictionary.string",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    null,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    null,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    false,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    null)
                                       },
                                       (IGCINodeInfo[])null);
  
  /**
   * Describes ErrorMessages, a ZERO_TO_ONE node mapped to .UWLSubstitution.ErrorMessages with a
   * single mapped attribute, MessageText. Because it is mapped, it reads and writes the origin
   * node's data rather than holding its own, so changes made through either side are seen by both.
   * No element built in this class binds to it.
   */
  IGCINodeInfo infoErrorMessages = GCIContext.createMappedNode("ErrorMessages",
                                       null,
                                       CMICardinality.ZERO_TO_ONE,
                                       ".UWLSubstitution.ErrorMessages",
                                       true, 
                                       true,
                                       new IGCIAttributeInfo[]
                                       {
                                         GCIContext.createMappedAttribute("MessageText",
                                                                          "MessageText",
                                                                          false)
                                       },
                                       (IGCINodeInfo[])null);
  
  /**
   * Describes PPSettings, a ZERO_TO_ONE node mapped to .UWLSubstitution.PPSettings. All fourteen
   * attributes, from AutomaticValidationDialog to Width, map to source attributes of exactly the
   * same name, so renaming one in the source requires the same rename here. Its path begins with
   * UWLSubstitution, the same name that wdGetUWLSubstitutionController passes to
   * getPublicInterface.
   */
  IGCINodeInfo infoPPSettings = GCIContext.createMappedNode("PPSettings",
                                    null,
                                    CMICardinality.ZERO_TO_ONE,
                                    ".UWLSubstitution.PPSettings",
                                    true, 
                                    true,
                                    new IGCIAttributeInfo[]
                                    {
                                      GCIContext.createMappedAttribute("AutomaticValidationDialog",
                                                                       "AutomaticValidationDialog",
                                                                       false),
                                                                       GCIContext.createMappedAttribute("Cols",
                                                                                                        "Cols",
                                                                                                        false),
                                                                                                        GCIContext.createMappedAttribute("DuplicatePeopleSelection",
                                                                                                                                         "DuplicatePeopleSelection",
                                                                                                                                         false),
                                                                                                                                         GCIContext.createMappedAttribute("Enabled",
                                                                                                                                                                          "Enabled",
                                                                                                                                                                          false),
                                                                                                                                                                          GCIContext.createMappedAttribute("MessageVisible",
                                                                                                                                                                                                           "MessageVisible",
                                                                                                                                                                                                           false),
                                                                                                                                                                                                           GCIContext.createMappedAttribute("MultipleSelection",
                                                                                                                                                                                                                                            "MultipleSelection",
                                                                                                                                                                                                                                            false),
                                                                                                                                                                                                                                            GCIContext.createMappedAttribute("Required",
                                                                                                                                                                                                                                                                             "Required",
                                                                                                                                                                                                                                                                             false),
                                                                                                                                                                                                                                                                             GCIContext.createMappedAttribute("Rows",
                                                                                                                                                                                                                                                                                                              "Rows",
                                                                                                                                                                                                                                                                                                              false),
                                                                                                                                                                                                                                                                                                              GCIContext.createMappedAttribute("SearchForUsers",
                                                                                                                                                                                                                                                                                                                                               "SearchForUsers",
                                                                                                                                                                                                                                                                                                                                               false),
                                                                                                                                                                                                                                                                                                                                               GCIContext.createMappedAttribute("SearchForGroups",
                                                                                                                                                                                                                                                                                                                                                                                "SearchForGroups",
                                                                                                                                                                                                                                                                                                                                                                                false),
                                                                                                                                                                                                                                                                                                                                                                                GCIContext.createMappedAttribute("SearchForRoles",
                                                                                                                                                                                                                                                                                                                                                                                                                 "SearchForRoles",
                                                                                                                                                                                                                                                                                                                                                                                                                 false),
                                                                                                                                                                                                                                                                                                                                                                                                                 GCIContext.createMappedAttribute("Size",
                                                                                                                                                                                                                                                                                                                                                                                                                                                  "Size",
                                                                                                                                                                                                                                                                                                                                                                                                                                                  false),
                                                                                                                                                                                                                                                                                                                                                                                                                                                  GCIContext.createMappedAttribute("Valid",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   "Valid",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   false),
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   GCIContext.createMappedAttribute("Width",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    "Width",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    false)
                                    },
                                    (IGCINodeInfo[])null);
  
  /**
   * Describes SelectedPeople, a node mapped to .UWLSubstitution.SelectedPeople whose elements each
   * carry DisplayName, ID and Type. Cardinality MANY allows zero elements as well as several, so
   * code reading it must handle an empty node and must not assume an element exists at index 0.
   */
  IGCINodeInfo infoSelectedPeople = GCIContext.createMappedNode("SelectedPeople",
                                        null,
                                        CMICardinality.MANY,
                                        ".UWLSubstitution.SelectedPeople",
                                        true, 
                                        true,
                                        new IGCIAttributeInfo[]
                                        {
                                          GCIContext.createMappedAttribute("DisplayName",
                                                                           "DisplayName",
                                                                           false),
                                                                           GCIContext.createMappedAttribute("ID",
                                                                                                            "ID",
                                                                                                            false),
                                                                                                            GCIContext.createMappedAttribute("Type",
                                                                                                                                             "Type",
                                                                                                                                             false)
                                        },
                                        (IGCINodeInfo[])null);
  
  /**
   * Root node description that wdInitContextNode turns into contextNode. Both cardinality
   * arguments are ONE, so the root holds exactly one element. That element carries the two mapped
   * flags disableSubstitutionProfiles and addDefaultAllProfile from .UWLSubstitution. The six
   * children are listed by field reference, so every node info above must be declared before this
   * field. Instance initializers run in source order, and a field declared later would still be
   * null when this array is built.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context",
                                 true,
                                 CMICardinality.ONE,
                                 CMICardinality.ONE,
                                 true,
                                 null,
                                 new IGCIAttributeInfo[]
                                 {
                                   GCIContext.createMappedAttribute("disableSubstitutionProfiles",
                                                                    ".UWLSubstitution.disableSubstitutionProfiles",
                                                                    false),
                                                                    GCIContext.createMappedAttribute("addDefaultAllProfile",
                                                                                                     ".UWLSubstitution.addDefaultAllProfile",
                                                                                                     false)
                                 },
                                 new IGCINodeInfo[] 
                                                   {
                                   infoNewSubstitutionRule,
                                   infoControls,
                                   infoDisplayText,
                                   infoErrorMessages,
                                   infoPPSettings,
                                   infoSelectedPeople
                                                   });
  /**
   * Root context node. It is created once by wdInitContextNode in the constructor, and both
   * wdGetRootNode and wdGetContext return it unchanged, so the two getters hand out the same
   * object.
   */
  private IPrivateSubstitutionRuleView.IContextNode contextNode;
  
  /**
   * Wraps infoContext in an IPrivateSubstitutionRuleView.IContextNode owned by this controller,
   * with a null parent node. It relies on infoContext already being assigned. That holds because
   * field initializers run right after super returns, before the constructor body that calls this
   * method.
   */
  private void wdInitContextNode() {
    this.contextNode = new IPrivateSubstitutionRuleView.IContextNode(this, infoContext, (Node)null);
  }
  
  /**
   * Returns the root node through the generic IWDNode type. It is the same object wdGetContext
   * returns, and it would be null only if called before the constructor reaches wdInitContextNode.
   */
  public IWDNode wdGetRootNode()
  {
    return contextNode;
  }
  
  /**
   * Typed variant of wdGetRootNode that returns the IContextNode built in wdInitContextNode.
   * wdDoModifyView passes this value on to SubstitutionRuleView.
   */
  public IPrivateSubstitutionRuleView.IContextNode wdGetContext()
  {
    return contextNode;
  }
  
  /**
   * Each of these action getters looks the action up by the name registered in the constructor, so
   * the string must equal the first argument of the matching createAction call exactly. Cancel,
   * for example, was created with a localized caption and the CANCEL handler constant.
   */
  public IWDAction wdGetCancelAction()
  {
    return wdAlterEgo.getAction("Cancel");
  }
  
  /**
   * Returns the action registered under Next, the same name the Next button in
   * TransparentContainer1 is wired to through getAction.
   */
  public IWDAction wdGetNextAction()
  {
    return wdAlterEgo.getAction("Next");
  }
  
  /**
   * ProfileSelect is the action DropDownByKey1 fires on selection. It was created with an empty
   * caption and the PROFILE_SELECT handler constant.
   */
  public IWDAction wdGetProfileSelectAction()
  {
    return wdAlterEgo.getAction("ProfileSelect");
  }
  
  /**
   * Like the other getters, this resolves the action by name on every call instead of caching it.
   * The result is whatever is registered under PickUser at that moment.
   */
  public IWDAction wdGetPickUserAction()
  {
    return wdAlterEgo.getAction("PickUser");
  }
  
  public IWDAction wdGetAssignAction()
  {
    return wdAlterEgo.getAction("Assign");
  }
  
  public IWDAction wdGetCancelPickerAction()
  {
    return wdAlterEgo.getAction("CancelPicker");
  }
  
  /**
   * Creates an extra action without a name for the given handler and caption. This differs from
   * the constructor's actions, and the last argument here is null where the constructor passes an
   * empty string. This class keeps no reference to the new action, so the caller must hold on to
   * the returned object.
   */
  public IWDAction wdCreateAction(IPrivateSubstitutionRuleView.WDActionEventHandler eventHandler, String text) {
    return wdAlterEgo.createAction(null, eventHandler, text, null);
  }
  
  /**
   * Named counterpart of wdCreateAction. The caller's name goes into the first slot of
   * createAction, the same slot the constructor fills with Cancel, Next and the other four action
   * names.
   */
  public IWDAction wdCreateNamedAction(IPrivateSubstitutionRuleView.WDActionEventHandler eventHandler, String name, String text) {
    return wdAlterEgo.createAction(name, eventHandler, text, null);
  }
  
  /**
   * Order matters here. super(alterEgo) runs first, then the node info fields are initialized,
   * then wdAlterEgo is assigned, the root context node is built, the delegate is created, and only
   * then are the six actions registered. Because the actions come after the delegate, anything the
   * SubstitutionRuleView constructor does runs before any of these actions exists. wdCreateUITree
   * looks up Next, Cancel and ProfileSelect, so it needs construction to have finished.
   */
  public InternalSubstitutionRuleView(IGCIView alterEgo) {
    super(alterEgo);
    this.wdAlterEgo = alterEgo;
    // Must run before the delegate is created, so that contextNode is already set when this object
    // is passed to SubstitutionRuleView.
    wdInitContextNode();
    this.delegate = new SubstitutionRuleView(this);
    // Only Cancel and Next get captions, read from the localized texts under
    // action.SubstitutionRuleView.Cancel and action.SubstitutionRuleView.Next. Each action is tied
    // to one WDActionEventHandler constant, and the last argument is an empty string for all six.
    wdAlterEgo.createAction("Cancel", WDActionEventHandler.CANCEL, wdAlterEgo.getLocalizedText("action.SubstitutionRuleView.Cancel"), "");
    wdAlterEgo.createAction("Next", WDActionEventHandler.NEXT, wdAlterEgo.getLocalizedText("action.SubstitutionRuleView.Next"), "");
    // The remaining four actions have empty captions. Of these, only ProfileSelect is attached to
    // an element, DropDownByKey1, in wdCreateUITreeForTransparentContainer22.
    wdAlterEgo.createAction("ProfileSelect", WDActionEventHandler.PROFILE_SELECT, "", "");
    wdAlterEgo.createAction("PickUser", WDActionEventHandler.PICK_USER, "", "");
    wdAlterEgo.createAction("Assign", WDActionEventHandler.ASSIGN, "", "");
    wdAlterEgo.createAction("CancelPicker", WDActionEventHandler.CANCEL_PICKER, "", "");
  }
  
  /**
   * Returns the underlying IGCIView as the public view controller API. It is the same object held
   * in wdAlterEgo, not a wrapper around it.
   */
  public IWDViewController wdGetAPI()
  {
    return wdAlterEgo;
  }
  
  /**
   * Initialization hook, passed to the delegate unchanged. Any exception the delegate throws
   * propagates to the caller.
   */
  public void wdDoInit()
  {
    delegate.wdDoInit();
  }
  
  /**
   * Exit hook, also forwarded without extra work, so all cleanup for this view happens in the
   * delegate.
   */
  public void wdDoExit()
  {
    delegate.wdDoExit();
  }
  
  /**
   * Dispatches a handler name to the delegate method of the same name and returns null after each
   * call. For example, handlerName "onActionProfileSelect" runs
   * delegate.onActionProfileSelect(event) and returns null. The comparisons are case-sensitive, so
   * "onactionnext" matches nothing. All eight names differ, so the order of the checks affects
   * only how many comparisons run, never which handler is chosen. This path and the public on*
   * methods reach the same delegate methods.
   */
  public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
    // The literal is placed first in each equals call, so a null handlerName fails every
    // comparison without throwing and falls through to the NoSuchMethodException.
    if ("onPlugStartRuleCreation".equals(handlerName)) {
      delegate.onPlugStartRuleCreation(event);
      return null;
    }
    if ("onActionCancel".equals(handlerName)) {
      delegate.onActionCancel(event);
      return null;
    }
    if ("onPlugReviseRuleCreation".equals(handlerName)) {
      delegate.onPlugReviseRuleCreation(event);
      return null;
    }
    if ("onActionNext".equals(handlerName)) {
      delegate.onActionNext(event);
      return null;
    }
    if ("onActionProfileSelect".equals(handlerName)) {
      delegate.onActionProfileSelect(event);
      return null;
    }
    if ("onActionPickUser".equals(handlerName)) {
      delegate.onActionPickUser(event);
      return null;
    }
    if ("onActionAssign".equals(handlerName)) {
      delegate.onActionAssign(event);
      return null;
    }
    if ("onActionCancelPicker".equals(handlerName)) {
      delegate.onActionCancelPicker(event);
      return null;
    }
    // Reached for any name not listed above, including null. Building the message calls
    // event.getName(), so event must be non-null here or a NullPointerException is thrown instead.
    // For handlerName "onFoo" and an event named "x", the message reads "Eventhandler onFoo not
    // found for event x".
    throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
  }
  
  /**
   * These eight public methods are direct-call counterparts of the branches in
   * wdInvokeEventHandler. Each passes its event to the delegate method of the same name and adds
   * nothing. Behaviour is therefore identical whichever path triggers a handler, and a change to
   * one path needs the same change in the other.
   */
  public void onPlugStartRuleCreation(IWDCustomEvent wdEvent)
  {
    delegate.onPlugStartRuleCreation(wdEvent);
  }
  
  public void onActionCancel(IWDCustomEvent wdEvent)
  {
    delegate.onActionCancel(wdEvent);
  }
  
  public void onPlugReviseRuleCreation(IWDCustomEvent wdEvent)
  {
    delegate.onPlugReviseRuleCreation(wdEvent);
  }
  
  public void onActionNext(IWDCustomEvent wdEvent)
  {
    delegate.onActionNext(wdEvent);
  }
  
  public void onActionProfileSelect(IWDCustomEvent wdEvent)
  {
    delegate.onActionProfileSelect(wdEvent);
  }
  
  public void onActionPickUser(IWDCustomEvent wdEvent)
  {
    delegate.onActionPickUser(wdEvent);
  }
  
  public void onActionAssign(IWDCustomEvent wdEvent)
  {
    delegate.onActionAssign(wdEvent);
  }
  
  public void onActionCancelPicker(IWDCustomEvent wdEvent)
  {
    delegate.onActionCancelPicker(wdEvent);
  }
  
  /**
   * Resolves the component's public interface registered as Substitution on every call and casts
   * it. If a different interface type is registered under that name, the cast throws
   * ClassCastException. The same name is the first segment of the NewSubstitutionRule mapping path
   * .Substitution.Substitution.
   */
  public IPublicSubstitution wdGetSubstitutionController() {
    return (IPublicSubstitution)wdAlterEgo.getComponentGCI().getPublicInterface("Substitution");
  }
  
  /**
   * Same lookup pattern for UWLService. Nothing is cached, so each call goes through
   * getComponentGCI again.
   */
  public IPublicUWLService wdGetUWLServiceController() {
    return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }
  
  /**
   * Lookup for UWLSubstitution, the name that begins the mapping paths of ErrorMessages,
   * PPSettings, SelectedPeople and the two root attributes.
   */
  public IPublicUWLSubstitution wdGetUWLSubstitutionController() {
    return (IPublicUWLSubstitution)wdAlterEgo.getComponentGCI().getPublicInterface("UWLSubstitution");
  }
  
  /**
   * Goes through the component usage named UWLCustomPicker rather than a public interface,
   * fetching that usage's interface controller and casting it to IExternalUWLCustomPicker. The
   * usage must exist under that name, because the result of getComponentUsage is dereferenced
   * directly.
   */
  public IExternalUWLCustomPicker wdGetUWLCustomPickerInterface() {
    return (IExternalUWLCustomPicker)wdAlterEgo.getComponentGCI().getComponentUsage("UWLCustomPicker").getInterfaceController();
  }
  
  /**
   * Builds the element tree and returns its root: a transparent container 80% wide, laid out as a
   * two-column grid with padding and spacing of 6. Cells fill left to right, two per row.
   * TextView11, TextView22 and RoadMap1 each span both columns. TransparentContainer55 takes the
   * left cell of the next row and InvisibleElement1 the right. TransparentContainer1, holding the
   * buttons, spans the last row. The actions Next, Cancel and ProfileSelect must already be
   * registered, which the constructor ensures.
   */
  public IWDViewElement wdCreateUITree() {
    IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
    _RootUIElementContainer.setWidth("80%");
    IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout)_RootUIElementContainer.createLayout(IWDGridLayout.class);
    _RootUIElementContainer__Layout.setCellPadding(6);
    _RootUIElementContainer__Layout.setCellSpacing(6);
    _RootUIElementContainer__Layout.setColCount(2);
    IWDTextView _TextView11 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView11");
    // TextView11 uses the header1 text design. Its text, like every caption bound in this tree, is
    // read from the DisplayText node.
    _TextView11.setDesign(WDTextViewDesign.valueOf("header1"));
    _TextView11.bindText("DisplayText.srvTextView11");
    IWDGridData _TextView11__LayoutData = (IWDGridData)_TextView11.createLayoutData(IWDGridData.class);
    // A column span of 2 makes this text take a whole row of the root grid, so TextView22 starts
    // on the row below it.
    _TextView11__LayoutData.setColSpan(2);
    _TextView11__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_TextView11);
    IWDTextView _TextView22 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView22");
    // Wrapping is turned on so that a long text can break into several lines within its two-column
    // cell.
    _TextView22.setWrapping(true);
    _TextView22.bindText("DisplayText.srvTextView22");
    IWDGridData _TextView22__LayoutData = (IWDGridData)_TextView22.createLayoutData(IWDGridData.class);
    _TextView22__LayoutData.setColSpan(2);
    _TextView22__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_TextView22);
    // The road map spans both columns and gets two steps, DefineRule and SetRuleActivation. Each
    // step's name and description are bound to DisplayText attributes. DefineRule uses
    // srvDefineRule and srvdescription2, and SetRuleActivation uses srvSetRuleActivation and
    // srvdescription.
    IWDRoadMap _RoadMap1 = (IWDRoadMap)wdAlterEgo.createElement(IWDRoadMap.class, "RoadMap1");
    IWDGridData _RoadMap1__LayoutData = (IWDGridData)_RoadMap1.createLayoutData(IWDGridData.class);
    _RoadMap1__LayoutData.setColSpan(2);
    _RoadMap1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDRoadMapStep _DefineRule = (IWDRoadMapStep)wdAlterEgo.createElement(IWDRoadMapStep.class, "DefineRule");
    _DefineRule.bindDescription("DisplayText.srvdescription2");
    _DefineRule.bindName("DisplayText.srvDefineRule");
    _RoadMap1.addStep(_DefineRule);
    IWDRoadMapStep _SetRuleActivation = (IWDRoadMapStep)wdAlterEgo.createElement(IWDRoadMapStep.class, "SetRuleActivation");
    // The second step is created disabled. Nothing in this class enables it again.
    _SetRuleActivation.setEnabled(false);
    _SetRuleActivation.bindDescription("DisplayText.srvdescription");
    _SetRuleActivation.bindName("DisplayText.srvSetRuleActivation");
    _RoadMap1.addStep(_SetRuleActivation);
    _RootUIElementContainer.addChild(_RoadMap1);
    // Adds the form subtree, which the helper methods build in nesting order: 55 holds 22, and 22
    // holds 3 and 4.
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer55());
    // InvisibleElement1 fills the right cell beside TransparentContainer55. Without it,
    // TransparentContainer1 would be placed in that right cell, its column span would not fit, and
    // the button row would no longer start on a row of its own.
    IWDInvisibleElement _InvisibleElement1 = (IWDInvisibleElement)wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement1");
    IWDGridData _InvisibleElement1__LayoutData = (IWDGridData)_InvisibleElement1.createLayoutData(IWDGridData.class);
    _InvisibleElement1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _RootUIElementContainer.addChild(_InvisibleElement1);
    _RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
    return _RootUIElementContainer;
  }
  
  /**
   * Wraps TransparentContainer22 in a container of its own with a two-column grid and padding 2.
   * Because that is its only child, the child sits in the left cell and the second column stays
   * empty.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer55() {
    IWDTransparentContainer _TransparentContainer55 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer55");
    IWDGridData _TransparentContainer55__LayoutData = (IWDGridData)_TransparentContainer55.createLayoutData(IWDGridData.class);
    _TransparentContainer55__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _TransparentContainer55__Layout = (IWDGridLayout)_TransparentContainer55.createLayout(IWDGridLayout.class);
    _TransparentContainer55__Layout.setCellPadding(2);
    _TransparentContainer55__Layout.setColCount(2);
    _TransparentContainer55.addChild(wdCreateUITreeForTransparentContainer22());
    return _TransparentContainer55;
  }
  
  /**
   * Builds the button row: a two-column grid with padding and spacing of 2, Next in the left cell
   * and CancelButton in the right. The container spans both columns of the root grid, so it takes
   * a full row below the form.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer1() {
    IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
    IWDGridData _TransparentContainer1__LayoutData = (IWDGridData)_TransparentContainer1.createLayoutData(IWDGridData.class);
    _TransparentContainer1__LayoutData.setColSpan(2);
    _TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout)_TransparentContainer1.createLayout(IWDGridLayout.class);
    _TransparentContainer1__Layout.setCellPadding(2);
    _TransparentContainer1__Layout.setCellSpacing(2);
    _TransparentContainer1__Layout.setColCount(2);
    IWDButton _Next = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "Next");
    // The button gets design "next", an empty tooltip, and its caption from DisplayText.srvNext.
    _Next.setDesign(WDButtonDesign.valueOf("next"));
    _Next.setTooltip("");
    _Next.bindText("DisplayText.srvNext");
    // Clicking fires the action registered under Next in the constructor, which carries the NEXT
    // handler constant.
    _Next.setOnAction(wdAlterEgo.getAction("Next"));
    IWDGridData _Next__LayoutData = (IWDGridData)_Next.createLayoutData(IWDGridData.class);
    _Next__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer1.addChild(_Next);
    // CancelButton has no design set and is wired to the Cancel action, which also has a localized
    // caption, although the button shows DisplayText.srvCancelButton.
    IWDButton _CancelButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "CancelButton");
    _CancelButton.bindText("DisplayText.srvCancelButton");
    _CancelButton.setOnAction(wdAlterEgo.getAction("Cancel"));
    IWDGridData _CancelButton__LayoutData = (IWDGridData)_CancelButton.createLayoutData(IWDGridData.class);
    _CancelButton__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    // This width is set on the layout data, so it applies to the grid cell holding CancelButton.
    _CancelButton__LayoutData.setWidth("94%");
    _TransparentContainer1.addChild(_CancelButton);
    return _TransparentContainer1;
  }
  
  /**
   * Builds the form grid: two columns, padding 2, filled row by row. The rows are Assignee |
   * TransparentContainer3, AssignTasks | DropDownByKey1, InvisibleElement4 |
   * TransparentContainer4, Label22 | RadioButton1, InvisibleElement2 | TextView44, Label33 |
   * RadioButton2, and InvisibleElement3 | TextView55. The invisible elements hold the left cell so
   * that each text or group lines up under the control above it. Removing one would shift every
   * later element by one cell and push the labels into the right column.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer22() {
    IWDTransparentContainer _TransparentContainer22 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer22");
    IWDGridData _TransparentContainer22__LayoutData = (IWDGridData)_TransparentContainer22.createLayoutData(IWDGridData.class);
    _TransparentContainer22__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _TransparentContainer22__Layout = (IWDGridLayout)_TransparentContainer22.createLayout(IWDGridLayout.class);
    _TransparentContainer22__Layout.setCellPadding(2);
    _TransparentContainer22__Layout.setColCount(2);
    // Assignee has no setLabelFor call, unlike AssignTasks and Label22, so it is not tied to any
    // input element. It only heads the row with TransparentContainer3.
    IWDLabel _Assignee = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Assignee");
    _Assignee.bindText("DisplayText.srvAssignee");
    IWDGridData _Assignee__LayoutData = (IWDGridData)_Assignee.createLayoutData(IWDGridData.class);
    _Assignee__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_Assignee);
    _TransparentContainer22.addChild(wdCreateUITreeForTransparentContainer3());
    IWDLabel _AssignTasks = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "AssignTasks");
    // setLabelFor takes an element id as a string, so this value must stay equal to the id passed
    // to createElement for DropDownByKey1.
    _AssignTasks.setLabelFor("DropDownByKey1");
    _AssignTasks.bindText("DisplayText.srvAssignTasks");
    IWDGridData _AssignTasks__LayoutData = (IWDGridData)_AssignTasks.createLayoutData(IWDGridData.class);
    _AssignTasks__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_AssignTasks);
    // DropDownByKey1 is 175px wide, and its selected key is bound to
    // NewSubstitutionRule.profileId, so choosing an entry writes that key into the attribute. The
    // list of keys is not set here; it comes from the value set of the profileId attribute.
    IWDDropDownByKey _DropDownByKey1 = (IWDDropDownByKey)wdAlterEgo.createElement(IWDDropDownByKey.class, "DropDownByKey1");
    _DropDownByKey1.setWidth("175px");
    _DropDownByKey1.bindSelectedKey("NewSubstitutionRule.profileId");
    // Selecting an entry fires ProfileSelect. The text shown in Group1 comes from profileDescr, a
    // separate attribute, so it changes only when some code sets profileDescr.
    _DropDownByKey1.setOnSelect(wdAlterEgo.getAction("ProfileSelect"));
    IWDGridData _DropDownByKey1__LayoutData = (IWDGridData)_DropDownByKey1.createLayoutData(IWDGridData.class);
    _DropDownByKey1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_DropDownByKey1);
    // InvisibleElement4 leaves the left cell of this row empty, which puts TransparentContainer4
    // and its group directly under the drop-down.
    IWDInvisibleElement _InvisibleElement4 = (IWDInvisibleElement)wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement4");
    IWDGridData _InvisibleElement4__LayoutData = (IWDGridData)_InvisibleElement4.createLayoutData(IWDGridData.class);
    _InvisibleElement4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_InvisibleElement4);
    _TransparentContainer22.addChild(wdCreateUITreeForTransparentContainer4());
    // Label22 labels RadioButton1. Its text, srvLabel22, is also used as the tooltip of both radio
    // buttons and as the text of Label33.
    IWDLabel _Label22 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label22");
    _Label22.setLabelFor("RadioButton1");
    _Label22.bindText("DisplayText.srvLabel22");
    IWDGridData _Label22__LayoutData = (IWDGridData)_Label22.createLayoutData(IWDGridData.class);
    _Label22__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_Label22);
    // RadioButton1 and RadioButton2 act as one group because both bind their selected key to
    // NewSubstitutionRule.mode. Selecting RadioButton1 writes "2" to mode and RadioButton2 writes
    // "1". A mode value of "2" shows RadioButton1 as checked. Any other value, including null,
    // leaves both buttons unchecked.
    IWDRadioButton _RadioButton1 = (IWDRadioButton)wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton1");
    _RadioButton1.setKeyToSelect("2");
    _RadioButton1.bindSelectedKey("NewSubstitutionRule.mode");
    _RadioButton1.bindText("DisplayText.srvRadioButton1");
    _RadioButton1.bindTooltip("DisplayText.srvLabel22");
    IWDGridData _RadioButton1__LayoutData = (IWDGridData)_RadioButton1.createLayoutData(IWDGridData.class);
    _RadioButton1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_RadioButton1);
    // InvisibleElement2 keeps the left cell empty so that TextView44 sits in the right column
    // directly under RadioButton1.
    IWDInvisibleElement _InvisibleElement2 = (IWDInvisibleElement)wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement2");
    IWDGridData _InvisibleElement2__LayoutData = (IWDGridData)_InvisibleElement2.createLayoutData(IWDGridData.class);
    _InvisibleElement2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_InvisibleElement2);
    IWDTextView _TextView44 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView44");
    _TextView44.setWrapping(true);
    _TextView44.bindText("DisplayText.srvTextView44");
    IWDGridData _TextView44__LayoutData = (IWDGridData)_TextView44.createLayoutData(IWDGridData.class);
    _TextView44__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_TextView44);
    // Label33 repeats Label22's text for RadioButton2 but is hidden with visibility "blank". With
    // that value the element is not shown but still takes its space, so its cell stays occupied
    // and RadioButton2 remains in the right column under TextView44.
    IWDLabel _Label33 = (IWDLabel)wdAlterEgo.createElement(IWDLabel.class, "Label33");
    _Label33.setLabelFor("RadioButton2");
    _Label33.setVisible(WDVisibility.valueOf("blank"));
    _Label33.bindText("DisplayText.srvLabel22");
    IWDGridData _Label33__LayoutData = (IWDGridData)_Label33.createLayoutData(IWDGridData.class);
    _Label33__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_Label33);
    // The key "1" must differ from RadioButton1's "2"; if both used one key, selecting either
    // button would check both.
    IWDRadioButton _RadioButton2 = (IWDRadioButton)wdAlterEgo.createElement(IWDRadioButton.class, "RadioButton2");
    _RadioButton2.setKeyToSelect("1");
    _RadioButton2.bindSelectedKey("NewSubstitutionRule.mode");
    _RadioButton2.bindText("DisplayText.srvRadioButton2");
    _RadioButton2.bindTooltip("DisplayText.srvLabel22");
    IWDGridData _RadioButton2__LayoutData = (IWDGridData)_RadioButton2.createLayoutData(IWDGridData.class);
    _RadioButton2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_RadioButton2);
    // InvisibleElement3 pads the left cell in the same way, so TextView55 lines up under
    // RadioButton2.
    IWDInvisibleElement _InvisibleElement3 = (IWDInvisibleElement)wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement3");
    IWDGridData _InvisibleElement3__LayoutData = (IWDGridData)_InvisibleElement3.createLayoutData(IWDGridData.class);
    _InvisibleElement3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_InvisibleElement3);
    IWDTextView _TextView55 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView55");
    _TextView55.setWrapping(true);
    _TextView55.bindText("DisplayText.srvTextView55");
    IWDGridData _TextView55__LayoutData = (IWDGridData)_TextView55.createLayoutData(IWDGridData.class);
    _TextView55__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer22.addChild(_TextView55);
    return _TransparentContainer22;
  }
  
  /**
   * Container for the KMPeoplePickerElement view container element. Its grid layout is created but
   * given no column count, padding or spacing here. Which view fills the container element is not
   * set in this method.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer3() {
    IWDTransparentContainer _TransparentContainer3 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer3");
    IWDGridData _TransparentContainer3__LayoutData = (IWDGridData)_TransparentContainer3.createLayoutData(IWDGridData.class);
    _TransparentContainer3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDGridLayout _TransparentContainer3__Layout = (IWDGridLayout)_TransparentContainer3.createLayout(IWDGridLayout.class);
    // Only the element and its left alignment are set. It has no binding, so nothing in it depends
    // on this view's context.
    IWDViewContainerUIElement _KMPeoplePickerElement = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "KMPeoplePickerElement");
    IWDGridData _KMPeoplePickerElement__LayoutData = (IWDGridData)_KMPeoplePickerElement.createLayoutData(IWDGridData.class);
    _KMPeoplePickerElement__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _TransparentContainer3.addChild(_KMPeoplePickerElement);
    return _TransparentContainer3;
  }
  
  /**
   * Uses a flow layout, unlike the other containers, and holds only Group1. For that reason Group1
   * gets IWDFlowData layout data instead of IWDGridData.
   */
  private IWDUIElement wdCreateUITreeForTransparentContainer4() {
    IWDTransparentContainer _TransparentContainer4 = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer4");
    IWDGridData _TransparentContainer4__LayoutData = (IWDGridData)_TransparentContainer4.createLayoutData(IWDGridData.class);
    _TransparentContainer4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    IWDFlowLayout _TransparentContainer4__Layout = (IWDFlowLayout)_TransparentContainer4.createLayout(IWDFlowLayout.class);
    _TransparentContainer4.addChild(wdCreateUITreeForGroup1());
    return _TransparentContainer4;
  }
  
  /**
   * Builds a group 190px wide with design sapcolor, containing a wrapping TextView33 that shows
   * NewSubstitutionRule.profileDescr. The group's own children are laid out in a grid layout that
   * is given no further settings.
   */
  private IWDUIElement wdCreateUITreeForGroup1() {
    IWDGroup _Group1 = (IWDGroup)wdAlterEgo.createElement(IWDGroup.class, "Group1");
    _Group1.setDesign(WDGroupDesign.valueOf("sapcolor"));
    _Group1.setWidth("190px");
    IWDFlowData _Group1__LayoutData = (IWDFlowData)_Group1.createLayoutData(IWDFlowData.class);
    IWDGridLayout _Group1__Layout = (IWDGridLayout)_Group1.createLayout(IWDGridLayout.class);
    IWDTextView _TextView33 = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView33");
    _TextView33.setWrapping(true);
    // The tooltip is a fixed localized text looked up by a key naming the element's full nesting
    // path. The body text is bound, so the tooltip stays the same whatever profileDescr holds.
    _TextView33.setTooltip(wdAlterEgo.getLocalizedText("view.SubstitutionRuleView.TransparentContainer55.TransparentContainer22.TransparentContainer4.Group1.TextView33.tooltip"));
    _TextView33.bindText("NewSubstitutionRule.profileDescr");
    IWDGridData _TextView33__LayoutData = (IWDGridData)_TextView33.createLayoutData(IWDGridData.class);
    _TextView33__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    _Group1.addChild(_TextView33);
    // Header01 becomes the group's header but has visibility "none", so no title is shown above
    // the group.
    IWDCaption _Header01 = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Header01");
    _Header01.setVisible(WDVisibility.valueOf("none"));
    IWDFlowData _Header01__LayoutData = (IWDFlowData)_Header01.createLayoutData(IWDFlowData.class);
    _Group1.setHeader(_Header01);
    return _Group1;
  }
  
  /**
   * Calls the static SubstitutionRuleView.wdDoModifyView instead of the delegate instance, passing
   * this controller, the root context, the view and the firstTime flag. firstTime is true on the
   * first call for the view, so changes that should happen only once belong under that flag.
   */
  public void wdDoModifyView(IWDView view, boolean firstTime)
  {
    SubstitutionRuleView.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
  
  /**
   * Final, so subclasses cannot replace the forwarding. The manager arrives as Object and is cast
   * to IWDContextMenuManager; an object of any other type throws ClassCastException before the
   * delegate is reached.
   */
  public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
  {
    delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
  }
  
  /**
   * Passes the validation object to the delegate unchanged, so any checks made before an action
   * runs are made there.
   */
  public void wdDoBeforeAction(IWDBeforeAction validation) {
    delegate.wdDoBeforeAction(validation);
  }
  
  /**
   * Fires navigation named Cancel with no parameters. Collections.emptyMap returns an immutable
   * map, so an attempt inside navigate to add to it would throw UnsupportedOperationException.
   */
  public void wdFirePlugCancel() {
    Map<String,Object> parameters = Collections.emptyMap();
    wdAlterEgo.navigate("Cancel", parameters);
  }
  
  /**
   * Same as wdFirePlugCancel, but navigates through Next. Here the name goes to navigate, not to
   * getAction.
   */
  public void wdFirePlugNext() {
    Map<String,Object> parameters = Collections.emptyMap();
    wdAlterEgo.navigate("Next", parameters);
  }
}
