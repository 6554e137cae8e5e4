/*
 * Writes a JSP list page for one data type to a JET2Writer, taking the type from the XPath
 * variable $dataType and its fields from $dataType/fields. generate emits fixed markup with
 * out.write. Wherever model data is needed, it creates a jet control tag through the context's tag
 * factory, sets its parent and TagInfo, and then calls doStart, the okToProcessBody loop,
 * handleBodyContent and doEnd in that order. The fields are walked twice, once for the table
 * header and once for the cells of a row. Before each pass body runs, CrudUtils decides whether
 * the current Field is shown, and the result reaches the XPath tests through the context variable
 * "displayable".
 */
package org.zenlevik.core.generate.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.scaffolding.crud.CrudUtils;

/**
 * Holds no state beyond static tag descriptors, so all per-run data lives in the JET2Context
 * passed to generate.
 */
public class CrudListTemplate implements JET2Template{

	/**
	 * Create a new instance.
	 * 
	 */
	public CrudListTemplate() {
		super();
	}
	
	/**
	 * Namespace under which the tag factory looks up the get, iterate, if, choose, when and
	 * otherwise tags used below.
	 */
	private static final String 	_jetns_jet = "org.eclipse.jet.controlTags";
	/**
	 * Host line separator, so the emitted JSP uses the line endings of the machine running the
	 * generation, such as "\r\n" on Windows and "\n" on Linux.
	 */
	private static final String NL = java.lang.System.getProperty("line.separator");
	private static final TagInfo _td_jet_get_12_13 = new TagInfo("jet:get",12,13,new String[]{"select"},new String[]{"$dataType/@name"});
	private static final TagInfo _td_jet_get_15_34 = new TagInfo("jet:get",15,34,new String[]{"select"},new String[]{"lower-case($dataType/@name)"});
	private static final TagInfo _td_jet_get_17_65 = new TagInfo("jet:get",17,65,new String[]{"select"},new String[]{"$dataType/@name"});
	private static final TagInfo _td_jet_get_17_162 = new TagInfo("jet:get",17,162,new String[]{"select"},new String[]{"lower-case($dataType/@name)"});
	private static final TagInfo _td_jet_get_20_13 = new TagInfo("jet:get",20,13,new String[]{"select"},new String[]{"lower-case($dataType/@name)"});
	/**
	 * Binds each node of $dataType/fields in turn to the variable "field" for the header pass; the
	 * row pass uses the same selection under its own descriptor.
	 */
	private static final TagInfo _td_jet_iterate_23_4 = new TagInfo("jet:iterate",23,4,new String[]{"select","var"},new String[]{"$dataType/fields", "field"});
	/**
	 * Tests the Java-side flag stored under "displayable", not an attribute of the field node, so
	 * which header cells appear depends on CrudUtils.isFieldDisplayable.
	 */
	private static final TagInfo _td_jet_if_25_5 = new TagInfo("jet:if",25,5,new String[]{"test"},new String[]{"$displayable"});
	private static final TagInfo _td_jet_get_26_26 = new TagInfo("jet:get",26,26,new String[]{"select"},new String[]{"lower-case($dataType/@name)"});
	private static final TagInfo _td_jet_get_26_74 = new TagInfo("jet:get",26,74,new String[]{"select"},new String[]{"lower-case($field/@name)"});
	/**
	 * Builds the name of the list the page iterates by appending "s" to the lower-cased type name:
	 * "Customer" gives "customers", emitted as items="${customers}".
	 */
	private static final TagInfo _td_jet_get_32_22 = new TagInfo("jet:get",32,22,new String[]{"select"},new String[]{"concat(lower-case($dataType/@name),\'s\')"});
	private static final TagInfo _td_jet_iterate_42_4 = new TagInfo("jet:iterate",42,4,new String[]{"select","var"},new String[]{"$dataType/fields", "field"});
	private static final TagInfo _td_jet_choose_45_5 = new TagInfo("jet:choose",45,5,new String[]{},new String[]{});
	private static final TagInfo _td_jet_when_46_6 = new TagInfo("jet:when",46,6,new String[]{"test"},new String[]{"string($field/@primaryKey) = \'true\'"});
	private static final TagInfo _td_jet_get_48_55 = new TagInfo("jet:get",48,55,new String[]{"select"},new String[]{"$dataType/@name"});
	private static final TagInfo _td_jet_iterate_48_97 = new TagInfo("jet:iterate",48,97,new String[]{"select","var"},new String[]{"$dataType/fields", "urlfield"});
	private static final TagInfo _td_jet_if_48_151 = new TagInfo("jet:if",48,151,new String[]{"test"},new String[]{"string($urlfield/@primaryKey) = \'true\'"});
	private static final TagInfo _td_jet_get_48_205 = new TagInfo("jet:get",48,205,new String[]{"select"},new String[]{"$urlfield/@name"});
	private static final TagInfo _td_jet_get_48_252 = new TagInfo("jet:get",48,252,new String[]{"select"},new String[]{"$urlfield/@name"});
	private static final TagInfo _td_jet_get_48_325 = new TagInfo("jet:get",48,325,new String[]{"select"},new String[]{"$field/@name"});
	/**
	 * Reached only when the primary-key test above failed, so a field that is neither a key nor
	 * displayable produces no td in the row.
	 */
	private static final TagInfo _td_jet_when_51_6 = new TagInfo("jet:when",51,6,new String[]{"test"},new String[]{"$displayable"});
	private static final TagInfo _td_jet_get_53_7 = new TagInfo("jet:get",53,7,new String[]{"select"},new String[]{"string($field/@type)"});
	private static final TagInfo _td_jet_choose_54_7 = new TagInfo("jet:choose",54,7,new String[]{},new String[]{});
	private static final TagInfo _td_jet_when_55_8 = new TagInfo("jet:when",55,8,new String[]{"test"},new String[]{"$field/dataType/@type = \'DATE\'"});
	private static final TagInfo _td_jet_get_56_72 = new TagInfo("jet:get",56,72,new String[]{"select"},new String[]{"$field/@name"});
	private static final TagInfo _td_jet_when_58_8 = new TagInfo("jet:when",58,8,new String[]{"test"},new String[]{"$field/dataType/@type = \'DATETIME\'"});
	private static final TagInfo _td_jet_get_59_72 = new TagInfo("jet:get",59,72,new String[]{"select"},new String[]{"$field/@name"});
	private static final TagInfo _td_jet_when_61_8 = new TagInfo("jet:when",61,8,new String[]{"test"},new String[]{"$field/dataType/@type = \'TIME\'"});
	private static final TagInfo _td_jet_get_62_72 = new TagInfo("jet:get",62,72,new String[]{"select"},new String[]{"$field/@name"});
	private static final TagInfo _td_jet_otherwise_64_8 = new TagInfo("jet:otherwise",64,8,new String[]{},new String[]{});
	private static final TagInfo _td_jet_get_65_19 = new TagInfo("jet:get",65,19,new String[]{"select"},new String[]{"$field/@name"});

  /**
   * Writes the whole page in one pass. The context must already hold $dataType. Every iterated
   * field must come back from getVariable("field") as a Field, because both loops cast it before
   * calling CrudUtils, and any other object throws ClassCastException.
   */
  public void generate(JET2Context context, JET2Writer __out)
    {
	JET2Writer out = __out;
    // The page directive declares ISO-8859-1 for both the content type and the page encoding, and
    // sets isELIgnored to false so the container evaluates the ${...} expressions written below.
    out.write("<%@ page language=\"java\" isELIgnored=\"false\" contentType=\"text/html; charset=ISO-8859-1\" pageEncoding=\"ISO-8859-1\"%>");
    out.write(NL);
    out.write("<jsp:directive.include file=\"/WEB-INF/sitemesh-decorators/include.jsp\"/>");
    out.write(NL);
    out.write("<html>");
    out.write(NL);
    out.write("<head>");
    out.write(NL);
    out.write("<title>List ");
    {RuntimeTagElement _jettag_jet_get_12_13  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_12_13); 
    _jettag_jet_get_12_13.setRuntimeParent(null);
    _jettag_jet_get_12_13.setTagInfo(_td_jet_get_12_13);
    _jettag_jet_get_12_13.doStart(context, out);
    _jettag_jet_get_12_13.doEnd();
    }out.write("s</title>");
    out.write(NL);
    out.write("</head>");
    out.write(NL);
    out.write("<body>");
    out.write(NL);
    // The bundle basename is built from the lower-cased type name, for example
    // "bundles.customer-resources". The fmt:message keys written below are resolved against it.
    out.write("<fmt:setBundle basename=\"bundles.");
    {RuntimeTagElement _jettag_jet_get_15_34  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_15_34); 
    _jettag_jet_get_15_34.setRuntimeParent(null);
    _jettag_jet_get_15_34.setTagInfo(_td_jet_get_15_34);
    _jettag_jet_get_15_34.doStart(context, out);
    _jettag_jet_get_15_34.doEnd();
    }out.write("-resources\"/>");
    out.write(NL);
    out.write("	<p>");
    out.write(NL);
    // The new-entity button links to the context path plus "new" and the type name as written,
    // such as "/newCustomer.html", while its label key uses the lower-cased name, such as
    // "customer.title".
    out.write("		<a class=\"button\" href=\"${pageContext.request.contextPath}/new");
    {RuntimeTagElement _jettag_jet_get_17_65  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_17_65); 
    _jettag_jet_get_17_65.setRuntimeParent(null);
    _jettag_jet_get_17_65.setTagInfo(_td_jet_get_17_65);
    _jettag_jet_get_17_65.doStart(context, out);
    _jettag_jet_get_17_65.doEnd();
    }out.write(".html\"><fmt:message key=\"navigation.new\"/> <fmt:message key=\"");
    {RuntimeTagElement _jettag_jet_get_17_162  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_17_162); 
    _jettag_jet_get_17_162.setRuntimeParent(null);
    _jettag_jet_get_17_162.setTagInfo(_td_jet_get_17_162);
    _jettag_jet_get_17_162.doStart(context, out);
    _jettag_jet_get_17_162.doEnd();
    }out.write(".title\"/></a>");
    out.write(NL);
    out.write("	</p>");
    out.write(NL);
    out.write("	");
    out.write(NL);
    out.write("	<table id=\"");
    {RuntimeTagElement _jettag_jet_get_20_13  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_20_13); 
    _jettag_jet_get_20_13.setRuntimeParent(null);
    _jettag_jet_get_20_13.setTagInfo(_td_jet_get_20_13);
    _jettag_jet_get_20_13.doStart(context, out);
    _jettag_jet_get_20_13.doEnd();
    }out.write("Table\">");
    out.write(NL);
    out.write("		<thead>");
    out.write(NL);
    out.write("		<tr>");
    out.write(NL);
    {RuntimeTagElement _jettag_jet_iterate_23_4  = context.getTagFactory().createRuntimeTag(_jetns_jet,"iterate","jet:iterate",_td_jet_iterate_23_4); 
    _jettag_jet_iterate_23_4.setRuntimeParent(null);
    _jettag_jet_iterate_23_4.setTagInfo(_td_jet_iterate_23_4);
    _jettag_jet_iterate_23_4.doStart(context, out);
    // okToProcessBody is true once per selected field node, and handleBodyContent at the end of
    // each pass gives the body output to the iterate tag. With no fields the body never runs and
    // the header row stays empty.
    while(_jettag_jet_iterate_23_4.okToProcessBody()){    	
// expose the per-field flag to the XPath test below
context.setVariable("displayable", CrudUtils.isFieldDisplayable((Field)context.getVariable("field")));
      {RuntimeTagElement _jettag_jet_if_25_5  = context.getTagFactory().createRuntimeTag(_jetns_jet,"if","jet:if",_td_jet_if_25_5); 
      // The if tag gets the iterate tag as runtime parent, whereas the top-level get tags above
      // use null.
      _jettag_jet_if_25_5.setRuntimeParent(_jettag_jet_iterate_23_4);
      _jettag_jet_if_25_5.setTagInfo(_td_jet_if_25_5);
      _jettag_jet_if_25_5.doStart(context, out);
      while(_jettag_jet_if_25_5.okToProcessBody()){    	
        // The header cell key is "<type>.<field>.title" in lower case, so a field "firstName" of
        // "Customer" gives "customer.firstname.title".
        out.write("			<th><fmt:message key=\"");
        {RuntimeTagElement _jettag_jet_get_26_26  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_26_26); 
        _jettag_jet_get_26_26.setRuntimeParent(_jettag_jet_if_25_5);
        _jettag_jet_get_26_26.setTagInfo(_td_jet_get_26_26);
        _jettag_jet_get_26_26.doStart(context, out);
        _jettag_jet_get_26_26.doEnd();
        }out.write(".");
        {RuntimeTagElement _jettag_jet_get_26_74  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_26_74); 
        _jettag_jet_get_26_74.setRuntimeParent(_jettag_jet_if_25_5);
        _jettag_jet_get_26_74.setTagInfo(_td_jet_get_26_74);
        _jettag_jet_get_26_74.doStart(context, out);
        _jettag_jet_get_26_74.doEnd();
        }out.write(".title\"/></th>");
        out.write(NL);
        // Hands the if body to the tag; together with the loop test, this writes the header cell
        // at most once per field, and only when $displayable holds.
        _jettag_jet_if_25_5.handleBodyContent(out);
      }
      _jettag_jet_if_25_5.doEnd();
       }
      _jettag_jet_iterate_23_4.handleBodyContent(out);
    }
    // Closes the header pass, leaving the th cells of all displayable fields between the tr tags.
    _jettag_jet_iterate_23_4.doEnd();
    }out.write("		</tr>");
    out.write(NL);
    out.write("		</thead>");
    out.write(NL);
    out.write("		<tbody>");
    out.write(NL);
    out.write("	<c:forEach items=\"${");
    {RuntimeTagElement _jettag_jet_get_32_22  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_32_22); 
    _jettag_jet_get_32_22.setRuntimeParent(null);
    _jettag_jet_get_32_22.setTagInfo(_td_jet_get_32_22);
    _jettag_jet_get_32_22.doStart(context, out);
    _jettag_jet_get_32_22.doEnd();
    }out.write("}\" var=\"current\" varStatus=\"i\">");
    out.write(NL);
    out.write("		<c:choose>");
    out.write(NL);
    // Row striping: i.count starts at 1, so the first row, being odd, gets tableRow2, the second
    // gets tableRow1, and the two alternate from there.
    out.write("			<c:when test=\"${(i.count) % 2 == 0}\">");
    out.write(NL);
    out.write("		    	<c:set var=\"rowclass\" value=\"tableRow1\"/>");
    out.write(NL);
    out.write("			</c:when>");
    out.write(NL);
    out.write("			<c:otherwise>");
    out.write(NL);
    out.write("		    	<c:set var=\"rowclass\" value=\"tableRow2\"/>");
    out.write(NL);
    out.write("			</c:otherwise>");
    out.write(NL);
    out.write("		</c:choose>			");
    out.write(NL);
    out.write("		<tr class=\"${rowclass}\">");
    out.write(NL);
    {RuntimeTagElement _jettag_jet_iterate_42_4  = context.getTagFactory().createRuntimeTag(_jetns_jet,"iterate","jet:iterate",_td_jet_iterate_42_4); 
    _jettag_jet_iterate_42_4.setRuntimeParent(null);
    _jettag_jet_iterate_42_4.setTagInfo(_td_jet_iterate_42_4);
    _jettag_jet_iterate_42_4.doStart(context, out);
    while(_jettag_jet_iterate_42_4.okToProcessBody()){
// Recomputed for each field of this pass; the header pass set the same variable, so without this
// line the first test would see the header pass's last value.
context.setVariable("displayable", CrudUtils.isFieldDisplayable((Field)context.getVariable("field")));
context.setVariable("pattern", CrudUtils.getDefaultPattern((Field)context.getVariable("field")));
      {RuntimeTagElement _jettag_jet_choose_45_5  = context.getTagFactory().createRuntimeTag(_jetns_jet,"choose","jet:choose",_td_jet_choose_45_5); 
      _jettag_jet_choose_45_5.setRuntimeParent(_jettag_jet_iterate_42_4);
      _jettag_jet_choose_45_5.setTagInfo(_td_jet_choose_45_5);
      _jettag_jet_choose_45_5.doStart(context, out);
		// The enclosing writer is saved before the body runs, because out is reassigned to a
		// nested writer inside the loop and has to be put back once the choose completes.
		JET2Writer _jettag_jet_choose_45_5_saved_out = out;
      while(_jettag_jet_choose_45_5.okToProcessBody()){
 // Body text of this pass goes to a fresh nested writer, and that writer is what handleBodyContent
 // receives at the end of the pass.
 out = out.newNestedContentWriter(); 
        {RuntimeTagElement _jettag_jet_when_46_6  = context.getTagFactory().createRuntimeTag(_jetns_jet,"when","jet:when",_td_jet_when_46_6); 
        _jettag_jet_when_46_6.setRuntimeParent(_jettag_jet_choose_45_5);
        _jettag_jet_when_46_6.setTagInfo(_td_jet_when_46_6);
        // doStart of the when runs against the choose's nested writer, because out was swapped
        // just above.
        _jettag_jet_when_46_6.doStart(context, out);
		JET2Writer _jettag_jet_when_46_6_saved_out = out;
        while(_jettag_jet_when_46_6.okToProcessBody()){
 out = out.newNestedContentWriter(); 
          out.write("			<td>");
          out.write(NL);
          // Key cell: the href is "/select" plus the type name, followed by one "name=value&" pair
          // per key field. "Customer" with key "id" gives "selectCustomer.html?id=<c:out
          // value="${current.id}"/>&", so every pair ends with "&", including the last.
          out.write("				<a href=\"${pageContext.request.contextPath}/select");
          {RuntimeTagElement _jettag_jet_get_48_55  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_48_55); 
          _jettag_jet_get_48_55.setRuntimeParent(_jettag_jet_when_46_6);
          _jettag_jet_get_48_55.setTagInfo(_td_jet_get_48_55);
          _jettag_jet_get_48_55.doStart(context, out);
          _jettag_jet_get_48_55.doEnd();
          }out.write(".html?");
          {RuntimeTagElement _jettag_jet_iterate_48_97  = context.getTagFactory().createRuntimeTag(_jetns_jet,"iterate","jet:iterate",_td_jet_iterate_48_97); 
          _jettag_jet_iterate_48_97.setRuntimeParent(_jettag_jet_when_46_6);
          _jettag_jet_iterate_48_97.setTagInfo(_td_jet_iterate_48_97);
          _jettag_jet_iterate_48_97.doStart(context, out);
          while(_jettag_jet_iterate_48_97.okToProcessBody()){    	
            {RuntimeTagElement _jettag_jet_if_48_151  = context.getTagFactory().createRuntimeTag(_jetns_jet,"if","jet:if",_td_jet_if_48_151); 
            _jettag_jet_if_48_151.setRuntimeParent(_jettag_jet_iterate_48_97);
            _jettag_jet_if_48_151.setTagInfo(_td_jet_if_48_151);
            _jettag_jet_if_48_151.doStart(context, out);
            while(_jettag_jet_if_48_151.okToProcessBody()){    	
              {RuntimeTagElement _jettag_jet_get_48_205  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_48_205); 
              _jettag_jet_get_48_205.setRuntimeParent(_jettag_jet_if_48_151);
              _jettag_jet_get_48_205.setTagInfo(_td_jet_get_48_205);
              _jettag_jet_get_48_205.doStart(context, out);
              _jettag_jet_get_48_205.doEnd();
              }out.write("=<c:out value=\"${current.");
              {RuntimeTagElement _jettag_jet_get_48_252  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_48_252); 
              _jettag_jet_get_48_252.setRuntimeParent(_jettag_jet_if_48_151);
              _jettag_jet_get_48_252.setTagInfo(_td_jet_get_48_252);
              _jettag_jet_get_48_252.doStart(context, out);
              _jettag_jet_get_48_252.doEnd();
              }out.write("}\"/>&");
              _jettag_jet_if_48_151.handleBodyContent(out);
            }
            _jettag_jet_if_48_151.doEnd();
             }
            _jettag_jet_iterate_48_97.handleBodyContent(out);
          }
          _jettag_jet_iterate_48_97.doEnd();
          }out.write("\"><c:out value=\"${current.");
          {RuntimeTagElement _jettag_jet_get_48_325  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_48_325); 
          _jettag_jet_get_48_325.setRuntimeParent(_jettag_jet_when_46_6);
          _jettag_jet_get_48_325.setTagInfo(_td_jet_get_48_325);
          _jettag_jet_get_48_325.doStart(context, out);
          _jettag_jet_get_48_325.doEnd();
          }out.write("}\"/></a>");
          out.write(NL);
          out.write("			</td>");
          out.write(NL);
          // Passes the when body, written to its nested writer, to the tag before the loop test is
          // checked again.
          _jettag_jet_when_46_6.handleBodyContent(out);
        }
         // Restoring out here makes the sibling when below, including its doStart, write to the
         // choose's nested writer rather than to this when's.
         out = _jettag_jet_when_46_6_saved_out; 
        _jettag_jet_when_46_6.doEnd();
         }
        {RuntimeTagElement _jettag_jet_when_51_6  = context.getTagFactory().createRuntimeTag(_jetns_jet,"when","jet:when",_td_jet_when_51_6); 
        _jettag_jet_when_51_6.setRuntimeParent(_jettag_jet_choose_45_5);
        _jettag_jet_when_51_6.setTagInfo(_td_jet_when_51_6);
        _jettag_jet_when_51_6.doStart(context, out);
		JET2Writer _jettag_jet_when_51_6_saved_out = out;
        while(_jettag_jet_when_51_6.okToProcessBody()){
 out = out.newNestedContentWriter(); 
          out.write("			<td>");
          out.write(NL);
          out.write("						");
          {RuntimeTagElement _jettag_jet_get_53_7  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_53_7); 
          _jettag_jet_get_53_7.setRuntimeParent(_jettag_jet_when_51_6);
          _jettag_jet_get_53_7.setTagInfo(_td_jet_get_53_7);
          _jettag_jet_get_53_7.doStart(context, out);
          _jettag_jet_get_53_7.doEnd();
          }out.write(NL);
          {RuntimeTagElement _jettag_jet_choose_54_7  = context.getTagFactory().createRuntimeTag(_jetns_jet,"choose","jet:choose",_td_jet_choose_54_7); 
          _jettag_jet_choose_54_7.setRuntimeParent(_jettag_jet_when_51_6);
          _jettag_jet_choose_54_7.setTagInfo(_td_jet_choose_54_7);
          _jettag_jet_choose_54_7.doStart(context, out);
		JET2Writer _jettag_jet_choose_54_7_saved_out = out;
          while(_jettag_jet_choose_54_7.okToProcessBody()){
 out = out.newNestedContentWriter(); 
            {RuntimeTagElement _jettag_jet_when_55_8  = context.getTagFactory().createRuntimeTag(_jetns_jet,"when","jet:when",_td_jet_when_55_8); 
            _jettag_jet_when_55_8.setRuntimeParent(_jettag_jet_choose_54_7);
            _jettag_jet_when_55_8.setTagInfo(_td_jet_when_55_8);
            _jettag_jet_when_55_8.doStart(context, out);
		JET2Writer _jettag_jet_when_55_8_saved_out = out;
            while(_jettag_jet_when_55_8.okToProcessBody()){
 out = out.newNestedContentWriter(); 
              // The formatted value is "${current.<name>.time}", so for a field "birthDate" the
              // JSP reads current.birthDate.time and hands that to formatDate.
              out.write("								<fmt:formatDate dateStyle=\"short\" type=\"date\" value=\"${current.");
              {RuntimeTagElement _jettag_jet_get_56_72  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_56_72); 
              _jettag_jet_get_56_72.setRuntimeParent(_jettag_jet_when_55_8);
              _jettag_jet_get_56_72.setTagInfo(_td_jet_get_56_72);
              _jettag_jet_get_56_72.doStart(context, out);
              _jettag_jet_get_56_72.doEnd();
              }out.write(".time}\"/>");
              out.write(NL);
              _jettag_jet_when_55_8.handleBodyContent(out);
            }
             out = _jettag_jet_when_55_8_saved_out; 
            _jettag_jet_when_55_8.doEnd();
             }
            {RuntimeTagElement _jettag_jet_when_58_8  = context.getTagFactory().createRuntimeTag(_jetns_jet,"when","jet:when",_td_jet_when_58_8); 
            _jettag_jet_when_58_8.setRuntimeParent(_jettag_jet_choose_54_7);
            _jettag_jet_when_58_8.setTagInfo(_td_jet_when_58_8);
            _jettag_jet_when_58_8.doStart(context, out);
		JET2Writer _jettag_jet_when_58_8_saved_out = out;
            while(_jettag_jet_when_58_8.okToProcessBody()){
 out = out.newNestedContentWriter(); 
              out.write("								<fmt:formatDate dateStyle=\"short\" type=\"both\" value=\"${current.");
              {RuntimeTagElement _jettag_jet_get_59_72  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_59_72); 
              _jettag_jet_get_59_72.setRuntimeParent(_jettag_jet_when_58_8);
              _jettag_jet_get_59_72.setTagInfo(_td_jet_get_59_72);
              _jettag_jet_get_59_72.doStart(context, out);
              _jettag_jet_get_59_72.doEnd();
              }out.write(".time}\"/>");
              out.write(NL);
              _jettag_jet_when_58_8.handleBodyContent(out);
            }
             out = _jettag_jet_when_58_8_saved_out; 
            _jettag_jet_when_58_8.doEnd();
             }
            {RuntimeTagElement _jettag_jet_when_61_8  = context.getTagFactory().createRuntimeTag(_jetns_jet,"when","jet:when",_td_jet_when_61_8); 
            _jettag_jet_when_61_8.setRuntimeParent(_jettag_jet_choose_54_7);
            _jettag_jet_when_61_8.setTagInfo(_td_jet_when_61_8);
            _jettag_jet_when_61_8.doStart(context, out);
		JET2Writer _jettag_jet_when_61_8_saved_out = out;
            while(_jettag_jet_when_61_8.okToProcessBody()){
 out = out.newNestedContentWriter(); 
              out.write("								<fmt:formatDate timeStyle=\"short\" type=\"time\" value=\"${current.");
              {RuntimeTagElement _jettag_jet_get_62_72  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_62_72); 
              _jettag_jet_get_62_72.setRuntimeParent(_jettag_jet_when_61_8);
              _jettag_jet_get_62_72.setTagInfo(_td_jet_get_62_72);
              _jettag_jet_get_62_72.doStart(context, out);
              _jettag_jet_get_62_72.doEnd();
              }out.write(".time}\"/>");
              out.write(NL);
              _jettag_jet_when_61_8.handleBodyContent(out);
            }
             out = _jettag_jet_when_61_8_saved_out; 
            _jettag_jet_when_61_8.doEnd();
             }
            {RuntimeTagElement _jettag_jet_otherwise_64_8  = context.getTagFactory().createRuntimeTag(_jetns_jet,"otherwise","jet:otherwise",_td_jet_otherwise_64_8); 
            _jettag_jet_otherwise_64_8.setRuntimeParent(_jettag_jet_choose_54_7);
            _jettag_jet_otherwise_64_8.setTagInfo(_td_jet_otherwise_64_8);
            _jettag_jet_otherwise_64_8.doStart(context, out);
		JET2Writer _jettag_jet_otherwise_64_8_saved_out = out;
            while(_jettag_jet_otherwise_64_8.okToProcessBody()){
 out = out.newNestedContentWriter(); 
              // Other types are printed through c:out, which escapes XML special characters by
              // default.
              out.write("								<c:out value=\"${current.");
              {RuntimeTagElement _jettag_jet_get_65_19  = context.getTagFactory().createRuntimeTag(_jetns_jet,"get","jet:get",_td_jet_get_65_19); 
              _jettag_jet_get_65_19.setRuntimeParent(_jettag_jet_otherwise_64_8);
              _jettag_jet_get_65_19.setTagInfo(_td_jet_get_65_19);
              _jettag_jet_get_65_19.doStart(context, out);
              _jettag_jet_get_65_19.doEnd();
              }out.write("}\"/>");
              out.write(NL);
              _jettag_jet_otherwise_64_8.handleBodyContent(out);
            }
             out = _jettag_jet_otherwise_64_8_saved_out; 
            _jettag_jet_otherwise_64_8.doEnd();
             }
            // Hands the inner choose's body to the tag, which contains whichever when or otherwise
            // branch produced output.
            _jettag_jet_choose_54_7.handleBodyContent(out);
          }
           // Restores the value cell's writer, so the closing td text below lands in the when body
           // and not in the inner choose's nested writer.
           out = _jettag_jet_choose_54_7_saved_out; 
          _jettag_jet_choose_54_7.doEnd();
           }
          out.write("						");
          out.write(NL);
          out.write("			</td>");
          out.write(NL);
          _jettag_jet_when_51_6.handleBodyContent(out);
        }
         out = _jettag_jet_when_51_6_saved_out; 
        _jettag_jet_when_51_6.doEnd();
         }
        // Passes the outer choose's body for this field to the tag; it holds the key cell, the
        // value cell or nothing.
        _jettag_jet_choose_45_5.handleBodyContent(out);
      }
       // Puts back the writer in effect for this iterate pass, so handleBodyContent below receives
       // the same writer the pass started with.
       out = _jettag_jet_choose_45_5_saved_out; 
      _jettag_jet_choose_45_5.doEnd();
       }
      _jettag_jet_iterate_42_4.handleBodyContent(out);
    }
    // Ends the row pass; the closing tr, forEach, tbody and table tags follow on the top-level
    // writer.
    _jettag_jet_iterate_42_4.doEnd();
    }out.write("		</tr>");
    out.write(NL);
    out.write("	</c:forEach>");
    out.write(NL);
    out.write("		</tbody>");
    out.write(NL);
    out.write("	</table>");
    out.write(NL);
    out.write("</body>");
    out.write(NL);
    // The last line is written without a trailing NL, unlike every earlier line.
    out.write("</html>");
    }
    }
