package com.sap.netweaver.bc.uwl.utils.r3;

import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import javax.resource.cci.MappedRecord;

/**
 * An interface to the transaction proper, which takes care of single transactional steps with the backend
 */
public interface ITransaction {

  /**
   * Begin a series of transactional steps; this must be called before the other calls of this transaction
   * 
   * @throws ConnectorException if the transaction could not be started
   */
  public void begin() throws ConnectorException;

  /**
   * End this transaction, releasing related resources
   */
  public void end();

  /**
   * Create a new input structure for a function call
   * 
   * @return the new input structure
   * @throws ConnectorException if, for some reason, the structure could not be properly instantiated
   */
  public MappedRecord createInput() throws ConnectorException;

  /**
   * Create a new record set parameter in the function input
   * 
   * @param sName the name of the new structure
   * @param sType the type of the new structure
   * @return the newly created record set
   * @throws ConnectorException if, for some reason, the structure could not be properly instantiated
   */
  public IRecordSet createNewRecordSetInput( String sName, String sType )
    throws ConnectorException;

  /**
   * Creates a named single-record parameter in the function input, the single-record counterpart
   * of createNewRecordSetInput; like the other input calls, it belongs between begin and end.
   */
  public IRecord createNewRecordInput( String sName, String sType ) throws ConnectorException;

  /**
   * Get the language identifier of this transaction
   * 
   * @return the language to be used
   */
  public String getLanguage();

  /**
   * Check whether a given function module exists in the backend
   * 
   * @param sTransactionName the name of the function module
   * @return if the function module exists
   * @throws ConnectorException if the check could not be executed
   */
  public boolean hasFunctionModule( String sTransactionName ) throws ConnectorException;

  /**
   * Execute an RFC function
   * 
   * @param sFunctionName the name of the function to be called
   * @param isInTransaction whether the call is part of a transaction
   * @return the mapped record of the function call
   * @throws ConnectorException if the call failed
   */
  public MappedRecord executeFunction( String sFunctionName, boolean isInTransaction )
    throws ConnectorException;

  /**
   * Execute an RFC function
   * 
   * @param sFunctionName the name of the function to be called
   * @return the mapped record of the function call
   * @throws ConnectorException if the call failed
   */
  public MappedRecord executeFunction( String sFunctionName )
    throws ConnectorException;

  /**
   * Extract the relevant exception from an exception raised by a backend call
   * 
   * @param ex the raw exception to be inspected
   * @return the extracted exception
   */
  public Exception extractException( Exception ex );

}
