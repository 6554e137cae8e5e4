/*
 * Writes a JSP fragment for one data type's navigation menu: page and include directives, a
 * resource bundle setting, a titled box, and two links for listing and adding records. Literal
 * markup goes straight to the writer. Each model value comes from a jet:get tag whose XPath select
 * reads the name attribute of $dataType, which the caller must bind in the context. For a data
 * type named Customer, the output uses bundle bundles.customer-resources, message key
 * customer.title, and links indexCustomer.html and newCustomer.html.
 */
package org.zenlevik.core.generate.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class CrudMenuSegmentTemplate implements JET2Template {
  private static final String _jetns_jet = "org.eclipse.jet.controlTags";
  /**
   * Line breaks follow the separator of the JVM running the generator.
   */
  private static final String NL = System.getProperty("line.separator");
  private static final TagInfo _td_jet_get_11_34 = new TagInfo("jet:get",11,34,new String[]{"select"},new String[]{"lower-case($dataType/@name)"});
  private static final TagInfo _td_jet_get_13_25 = new TagInfo("jet:get",13,25,new String[]{"select"},new String[]{"lower-case($dataType/@name)"});
  private static final TagInfo _td_jet_get_15_74 = new TagInfo("jet:get",15,74,new String[]{"select"},new String[]{"$dataType/@name"});
  private static final TagInfo _td_jet_get_16_72 = new TagInfo("jet:get",16,72,new String[]{"select"},new String[]{"$dataType/@name"});
  public void generate(final JET2Context context, final JET2Writer __out) {
    JET2Writer out=__out;
    out.write("<%@page language=\"java\" isELIgnored=\"false\" contentType=\"text/html; charset=ISO-8859-1\" pageEncoding=\"ISO-8859-1\"%>");
    out.write(NL);
    out.write("<jsp:directive.include file=\"/WEB-INF/sitemesh-decorators/include.jsp\"/>");
    out.write(NL);
    out.write("<fmt:setBundle basename=\"bundles.");
    // Each tag is created, given no runtime parent and its TagInfo, started with doStart and
    // closed with doEnd. The tag writes the lower-cased name into out at this point, so the call
    // must stay between the surrounding literal writes.
    RuntimeTagElement _jettag_jet_get_11_34 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_11_34);
    _jettag_jet_get_11_34.setRuntimeParent(null);
    _jettag_jet_get_11_34.setTagInfo(_td_jet_get_11_34);
    _jettag_jet_get_11_34.doStart(context, out);
    _jettag_jet_get_11_34.doEnd();
    out.write("-resources\"/>");
    out.write(NL);
    out.write("<div id=\"navItem\"><img src=\"${pageContext.request.contextPath}/images/navTop.jpg\" /><div id=\"navItemContent\">");
    out.write(NL);
    out.write("\t\t<h3><fmt:message key=\"");
    // Same lower-cased name, here forming the prefix of the .title message key.
    RuntimeTagElement _jettag_jet_get_13_25 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_13_25);
    _jettag_jet_get_13_25.setRuntimeParent(null);
    _jettag_jet_get_13_25.setTagInfo(_td_jet_get_13_25);
    _jettag_jet_get_13_25.doStart(context, out);
    _jettag_jet_get_13_25.doEnd();
    out.write(".title\"/></h3>");
    out.write(NL);
    out.write("\t\t<ul>");
    out.write(NL);
    out.write("\t\t\t<li><a class=\"itemLink\" href=\"${pageContext.request.contextPath}/index");
    // Here the name keeps its original case, unlike the bundle and message key above, and is
    // appended directly after "index" in the link.
    RuntimeTagElement _jettag_jet_get_15_74 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_15_74);
    _jettag_jet_get_15_74.setRuntimeParent(null);
    _jettag_jet_get_15_74.setTagInfo(_td_jet_get_15_74);
    _jettag_jet_get_15_74.doStart(context, out);
    _jettag_jet_get_15_74.doEnd();
    out.write(".html\"><fmt:message key=\"navigation.list\"/></a></li>");
    out.write(NL);
    out.write("\t\t\t<li><a class=\"itemLink\" href=\"${pageContext.request.contextPath}/new");
    // The add link uses the same unchanged name, appended after "new".
    RuntimeTagElement _jettag_jet_get_16_72 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_16_72);
    _jettag_jet_get_16_72.setRuntimeParent(null);
    _jettag_jet_get_16_72.setTagInfo(_td_jet_get_16_72);
    _jettag_jet_get_16_72.doStart(context, out);
    _jettag_jet_get_16_72.doEnd();
    out.write(".html\"><fmt:message key=\"navigation.add\"/> <fmt:message key=\"navigation.new\"/></a></li>");
    out.write(NL);
    out.write("\t\t</ul>");
    out.write(NL);
    out.write("\t</div><img src=\"${pageContext.request.contextPath}/images/navBottom.jpg\" /></div>");
  }
}
