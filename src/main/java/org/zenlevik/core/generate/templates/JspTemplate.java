/*
 * Writes a bare HTML page as a JSP with a taglib directive, page directive, doctype and head. The
 * head holds one stylesheet element per $model/stylesheet node and one javascript element per
 * $model/javascript node, each carrying the node's location and name attributes, and an empty body
 * follows. The $model variable must be bound in the context before generate runs. Two c:iterate
 * loops drive the repeated parts, and the c:get tags inside each loop read the variable that loop
 * binds.
 */
package org.zenlevik.core.generate.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class JspTemplate implements JET2Template {
  private static final String _jetns_c = "org.eclipse.jet.controlTags";
  private static final String NL = System.getProperty("line.separator");
  private static final TagInfo _td_c_iterate_16_1 = new TagInfo("c:iterate",16,1,new String[]{"select","var"},new String[]{"$model/stylesheet","stylesheet"});
  private static final TagInfo _td_c_get_17_24 = new TagInfo("c:get",17,24,new String[]{"select"},new String[]{"$stylesheet/@location"});
  private static final TagInfo _td_c_get_17_71 = new TagInfo("c:get",17,71,new String[]{"select"},new String[]{"$stylesheet/@name"});
  private static final TagInfo _td_c_iterate_20_1 = new TagInfo("c:iterate",20,1,new String[]{"select","var"},new String[]{"$model/javascript","javascript"});
  private static final TagInfo _td_c_get_21_24 = new TagInfo("c:get",21,24,new String[]{"select"},new String[]{"$javascript/@location"});
  private static final TagInfo _td_c_get_21_71 = new TagInfo("c:get",21,71,new String[]{"select"},new String[]{"$javascript/@name"});
  public void generate(final JET2Context context, final JET2Writer __out) {
    JET2Writer out=__out;
    out.write(NL);
    out.write(NL);
    out.write("<%@taglib uri=\"http://www.skywaysoftware.com/taglibs/core\" prefix=\"zenlevik\"%>");
    out.write(NL);
    out.write("<%@ page language=\"java\" contentType=\"text/html; charset=ISO-8859-1\" pageEncoding=\"ISO-8859-1\"%>");
    out.write(NL);
    out.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
    out.write(NL);
    out.write("<html>");
    out.write(NL);
    out.write("<head>");
    out.write(NL);
    out.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\">");
    out.write(NL);
    out.write("<title>Insert title here</title>");
    out.write(NL);
    // The iterate tag binds each selected node to the variable stylesheet. With no matching nodes
    // the body loop runs zero times and only the surrounding markup is written.
    RuntimeTagElement _jettag_c_iterate_16_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_16_1);
    _jettag_c_iterate_16_1.setRuntimeParent(null);
    _jettag_c_iterate_16_1.setTagInfo(_td_c_iterate_16_1);
    _jettag_c_iterate_16_1.doStart(context, out);
    while (_jettag_c_iterate_16_1.okToProcessBody()) {
      // Each pass writes one tab-indented line followed by NL. For example, a node with location
      // css and name main.css gives <stylesheet location="css" name="main.css" />.
      out.write("\t<stylesheet location=\"");
      RuntimeTagElement _jettag_c_get_17_24 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_17_24);
      // The runtime parent is the enclosing iterate tag, so $stylesheet resolves to the node of
      // the current pass.
      _jettag_c_get_17_24.setRuntimeParent(_jettag_c_iterate_16_1);
      _jettag_c_get_17_24.setTagInfo(_td_c_get_17_24);
      _jettag_c_get_17_24.doStart(context, out);
      _jettag_c_get_17_24.doEnd();
      out.write("\" name=\"");
      RuntimeTagElement _jettag_c_get_17_71 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_17_71);
      _jettag_c_get_17_71.setRuntimeParent(_jettag_c_iterate_16_1);
      _jettag_c_get_17_71.setTagInfo(_td_c_get_17_71);
      _jettag_c_get_17_71.doStart(context, out);
      _jettag_c_get_17_71.doEnd();
      out.write("\" />");
      out.write(NL);
      // Ends the current pass so the iterate tag can move to its next node before okToProcessBody
      // is checked again.
      _jettag_c_iterate_16_1.handleBodyContent(out);
    }
    // doEnd closes the loop only after all passes. One blank line then separates it from the
    // script loop.
    _jettag_c_iterate_16_1.doEnd();
    out.write(NL);
    // Same pattern as the stylesheet loop, over $model/javascript with the loop variable
    // javascript.
    RuntimeTagElement _jettag_c_iterate_20_1 = context.getTagFactory().createRuntimeTag(_jetns_c, "iterate", "c:iterate", _td_c_iterate_20_1);
    _jettag_c_iterate_20_1.setRuntimeParent(null);
    _jettag_c_iterate_20_1.setTagInfo(_td_c_iterate_20_1);
    _jettag_c_iterate_20_1.doStart(context, out);
    while (_jettag_c_iterate_20_1.okToProcessBody()) {
      out.write("\t<javascript location=\"");
      RuntimeTagElement _jettag_c_get_21_24 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_21_24);
      // Parented to the javascript iterate tag, so $javascript refers to the current node.
      _jettag_c_get_21_24.setRuntimeParent(_jettag_c_iterate_20_1);
      _jettag_c_get_21_24.setTagInfo(_td_c_get_21_24);
      _jettag_c_get_21_24.doStart(context, out);
      _jettag_c_get_21_24.doEnd();
      out.write("\" name=\"");
      RuntimeTagElement _jettag_c_get_21_71 = context.getTagFactory().createRuntimeTag(_jetns_c, "get", "c:get", _td_c_get_21_71);
      _jettag_c_get_21_71.setRuntimeParent(_jettag_c_iterate_20_1);
      _jettag_c_get_21_71.setTagInfo(_td_c_get_21_71);
      _jettag_c_get_21_71.doStart(context, out);
      _jettag_c_get_21_71.doEnd();
      out.write("\" />");
      out.write(NL);
      _jettag_c_iterate_20_1.handleBodyContent(out);
    }
    _jettag_c_iterate_20_1.doEnd();
    // The head closes right after the last script element, with no line break written after the
    // loop.
    out.write("</head>");
    out.write(NL);
    out.write("<body>");
    out.write(NL);
    out.write("</body>");
    out.write(NL);
    out.write("</html>");
    out.write(NL);
  }
}
