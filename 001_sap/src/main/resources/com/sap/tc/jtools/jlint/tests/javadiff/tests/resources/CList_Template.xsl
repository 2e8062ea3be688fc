<?xml version="1.0" encoding="UTF-8"?>
<!-- Display of a CList_ file written by Ser2XMLConverter: per class the API usage and API definition found
     by each source, and the result. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/*">
    <html>
      <head><title>API classification of <xsl:value-of select="project_name"/></title></head>
      <body>
        <h1>API classification of <xsl:value-of select="project_name"/></h1>
        <p>Code line <xsl:value-of select="codeline"/>, <xsl:value-of select="date"/>, from <xsl:value-of select="filename"/></p>
        <p><a href="indexCList.xml">All projects</a></p>
        <table border="1">
          <tr><th>Class</th><th>API usage by source</th><th>API usage</th><th>Reason</th>
            <th>API definition by source</th><th>API definition</th><th>Reason</th></tr>
          <xsl:for-each select="classes/class">
            <tr>
              <td><xsl:value-of select="name"/></td>
              <td><xsl:for-each select="APIUsages/*"><xsl:value-of select="."/><br/></xsl:for-each></td>
              <td><xsl:value-of select="APIUsageRes"/></td>
              <td><xsl:value-of select="APIUsageReason"/></td>
              <td><xsl:for-each select="APIDefs/*"><xsl:value-of select="."/><br/></xsl:for-each></td>
              <td><xsl:value-of select="APIDefRes"/></td>
              <td><xsl:value-of select="APIDefReason"/></td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
