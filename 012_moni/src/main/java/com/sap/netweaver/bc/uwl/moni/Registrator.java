/*
 * Publishes the monitoring bean in JMX for as long as the servlet lives. The constructor finds the
 * MBean server through JNDI and builds the bean's object name. init registers the shared
 * UWLService instance under that name, and destroy removes it again. Each JMX failure is logged as
 * a warning and otherwise ignored, so servlet start and stop go on.
 */
package com.sap.netweaver.bc.uwl.moni;

import com.sap.engine.frame.RuntimeProperties;
import com.sap.jmx.ObjectNameFactory;
import com.sap.tc.logging.Location;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServlet;

public final class Registrator extends HttpServlet {
  private static final Location LOC = Location.getLocation(Registrator.class);
  private MBeanServer           server;
  private ObjectName            uwlServiceName;

  public Registrator() {
    final String METHOD = "Registrator";
    
    try {
      InitialContext initCtx = new InitialContext();
      // The server is fetched once here and kept for both init and destroy; if the lookup fails,
      // the field stays null.
      server = (MBeanServer) initCtx.lookup("jmx");
      uwlServiceName = ObjectNameFactory.getNameForApplicationResourcePerNode("UWLServiceMBean",
          RuntimeProperties.get(4), "\"\"","\"\"");
    }
    catch (final NamingException exc) {
      LOC.warningT(METHOD, "JMX Infrastructure not available");
    }
    catch (final MalformedObjectNameException exc) {
      LOC.warningT(METHOD, "ignoring {0}", new Object[] {
          exc
      });
    }
  }

  @Override
  public void init() {
    final String METHOD = "init";
    
    try {
      // Registers the single instance returned by getProxy, so every registration exposes the same
      // object and its cached state.
      server.registerMBean(UWLService.getProxy(),uwlServiceName);
    }
    catch (final InstanceAlreadyExistsException exc) {
      LOC.warningT(METHOD, "ignoring {0}", new Object[] {
          exc
      });
    }
    catch (final NotCompliantMBeanException exc) {
      LOC.warningT(METHOD, "ignoring {0}", new Object[] {
          exc
      });
    }
    catch (final MBeanRegistrationException exc) {
      LOC.warningT(METHOD, "ignoring {0}", new Object[] {
          exc
      });
    }
  }

  @Override
  public void destroy() {
    final String METHOD = "destroy";
    
    try {
      // Uses the same name built in the constructor, so only the bean registered by init is
      // removed.
      server.unregisterMBean(uwlServiceName);
    }
    catch (final InstanceNotFoundException exc) {
      LOC.warningT(METHOD, "ignoring {0}", new Object[] {
          exc
      });
    }
    catch (final MBeanRegistrationException exc) {
      LOC.warningT(METHOD, "ignoring {0}", new Object[] {
          exc
      });
    }
    super.destroy();
  }
}
