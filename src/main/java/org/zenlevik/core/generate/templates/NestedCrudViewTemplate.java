/*
 * Writes a JSP page that shows one record of a related type nested under a parent type, using JET
 * runtime tags to read names and fields from the model. generate reads $dataType (the parent) and
 * $relatedType (the shown entity) but never binds them, so both must already be in the context.
 * Text is written in page order: head and title, a resource bundle, a back link carrying the
 * parent's primary keys, a two-column table of the related type's displayable fields, and edit and
 * delete links carrying the primary keys of both types. Each tag is created from the context's tag
 * factory, given its parent and TagInfo, then run with doStart and doEnd. Tags with bodies loop on
 * okToProcessBody between those two calls and call handleBodyContent at the end of each pass.
 */
package org.zenlevik.core.generate.templates;

/**
 * JET2Template that renders the view page of an entity related to a parent
 * data type, with back, edit and delete links.
 */
public class NestedCrudViewTemplate implements org.eclipse.jet.JET2Template {
	/**
	 * Namespace passed to createRuntimeTag for every tag in generate, as all of them are JET
	 * control tags.
	 */
	private static final String jetNamespace = "org.eclipse.jet.controlTags";

	/**
	 * Local tag name used for each jet:get; the iterate, if, choose, when and otherwise tags pass
	 * their names as literals instead.
	 */
	private static final String jetTagName = "get";

	/**
	 * Line break written after each output line; it comes from the JVM running the generator, so
	 * the produced JSP uses that platform's line endings, for example CRLF on Windows.
	 */
	private static final String NL = System.getProperty("line.separator");

	/**
	 * Each TagInfo holds a tag's name, its line and column in the template source, and its
	 * attribute names and values; this one selects the parent type's name for the page title.
	 */
	private static final org.eclipse.jet.taglib.TagInfo titleTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 13, 13, new String[] { "select" }, new String[] { "$dataType/@name" });

	/**
	 * Selects the related type's name, written after the parent name in the title, so a parent
	 * Order and a related Line give "View Order Line".
	 */
	private static final org.eclipse.jet.taglib.TagInfo titleRelatedTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 13, 50, new String[] { "select" }, new String[] { "$relatedType/@name" });

	/**
	 * Lower-cased parent name that forms the middle of the bundle basename, so Order gives
	 * bundles.order-resources.
	 */
	private static final org.eclipse.jet.taglib.TagInfo bundleTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 16, 34, new String[] { "select" }, new String[] { "lower-case($dataType/@name)" });

	/**
	 * Parent name appended to /select in the back link, with its case unchanged.
	 */
	private static final org.eclipse.jet.taglib.TagInfo selectPathTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 18, 68, new String[] { "select" }, new String[] { "$dataType/@name" });

	/**
	 * Iterates the parent's fields and binds each one to $field; paired with the if below, so only
	 * primary-key fields reach the back link's query string.
	 */
	private static final org.eclipse.jet.taglib.TagInfo selectPkFieldsInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:iterate", 18, 110, new String[] { "select", "var" }, new String[] {
	        "$dataType/fields", "field" });

	/**
	 * Compares with the string 'true', so a primaryKey attribute that is absent or holds any other
	 * text leaves the field out of the link.
	 */
	private static final org.eclipse.jet.taglib.TagInfo selectPkIfInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:if", 18, 161, new String[] { "test" }, new String[] { "$field/@primaryKey = 'true'" });

	/**
	 * Back-link parameter name: the bare field name with no type prefix, unlike the parameter
	 * names in the edit and delete links.
	 */
	private static final org.eclipse.jet.taglib.TagInfo selectPkFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 18, 204, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * Lower-cased parent name that begins the EL variable holding the key value, for example order
	 * in ${order_id}.
	 */
	private static final org.eclipse.jet.taglib.TagInfo selectPkPrefixTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 18, 240, new String[] { "select" }, new String[] { "lower-case($dataType/@name)" });

	/**
	 * Field name that ends that EL variable, after the underscore.
	 */
	private static final org.eclipse.jet.taglib.TagInfo selectPkValueFieldInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 18, 288, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * Lower-cased related name that prefixes the heading's message key, giving keys like
	 * line.title.
	 */
	private static final org.eclipse.jet.taglib.TagInfo titleKeyRelatedInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 21, 24, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	/**
	 * Iterates the related type's fields; each one becomes a table row when it is displayable.
	 */
	private static final org.eclipse.jet.taglib.TagInfo fieldsIterateInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:iterate", 24, 3, new String[] { "select", "var" }, new String[] {
	        "$relatedType/fields", "field" });

	/**
	 * Reads the boolean that the Java code stores under displayable at the start of each pass, so
	 * that store must run before this tag's doStart.
	 */
	private static final org.eclipse.jet.taglib.TagInfo displayableIfInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:if", 27, 4, new String[] { "test" }, new String[] { "$displayable" });

	/**
	 * The label key is the lower-cased related name, a dot, the lower-cased field name and .title;
	 * the value expressions below keep the field name's case instead.
	 */
	private static final org.eclipse.jet.taglib.TagInfo labelRelatedTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 30, 23, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	/**
	 * Lower-cased field name, the middle part of the label key, so unitPrice becomes unitprice.
	 */
	private static final org.eclipse.jet.taglib.TagInfo labelFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 30, 74, new String[] { "select" }, new String[] { "lower-case($field/@name)" });

	/**
	 * Groups the when tests and the otherwise fallback that decide how a field's value is printed.
	 */
	private static final org.eclipse.jet.taglib.TagInfo typeChooseInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:choose", 33, 5, new String[] {}, new String[] {});

	/**
	 * Each when compares the same type attribute with a different constant, so for a field with a
	 * single type at most one of the three can match.
	 */
	private static final org.eclipse.jet.taglib.TagInfo dateWhenInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:when", 34, 6, new String[] { "test" }, new String[] { "$field/dataType/@type = 'DATE'" });

	private static final org.eclipse.jet.taglib.TagInfo dateRelatedTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 35, 62, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo dateFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 35, 113, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * DATETIME fields use the same value expression as DATE fields but are formatted with type
	 * both.
	 */
	private static final org.eclipse.jet.taglib.TagInfo dateTimeWhenInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:when", 37, 6, new String[] { "test" }, new String[] { "$field/dataType/@type = 'DATETIME'" });

	private static final org.eclipse.jet.taglib.TagInfo dateTimeRelatedTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 38, 62, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo dateTimeFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 38, 113, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * TIME fields are formatted with timeStyle instead of dateStyle.
	 */
	private static final org.eclipse.jet.taglib.TagInfo timeWhenInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:when", 40, 6, new String[] { "test" }, new String[] { "$field/dataType/@type = 'TIME'" });

	private static final org.eclipse.jet.taglib.TagInfo timeRelatedTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 41, 62, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo timeFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 41, 113, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * Fallback for every other type, including a field with no dataType element, since an empty
	 * selection fails all three equality tests.
	 */
	private static final org.eclipse.jet.taglib.TagInfo otherwiseInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:otherwise", 43, 6, new String[] {}, new String[] {});

	/**
	 * The value expression here has no .time suffix, so the property is printed as it is through
	 * c:out.
	 */
	private static final org.eclipse.jet.taglib.TagInfo defaultRelatedTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 44, 9, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo defaultFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 44, 60, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * The edit path joins the parent and related names with no separator, for example
	 * editOrderLine.html for parent Order and related Line.
	 */
	private static final org.eclipse.jet.taglib.TagInfo editPathTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 49, new String[] { "select" }, new String[] { "$dataType/@name" });

	private static final org.eclipse.jet.taglib.TagInfo editPathRelatedTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 85, new String[] { "select" }, new String[] { "$relatedType/@name" });

	/**
	 * First of the two key loops in the edit link: the parent's primary keys, each written as a
	 * prefixed parameter.
	 */
	private static final org.eclipse.jet.taglib.TagInfo editPkFieldsInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:iterate", 54, 130, new String[] { "select", "var" }, new String[] {
	        "$dataType/fields", "field" });

	private static final org.eclipse.jet.taglib.TagInfo editPkIfInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:if", 54, 181, new String[] { "test" }, new String[] { "$field/@primaryKey = 'true'" });

	/**
	 * The parameter name and the value variable both start with the lower-cased parent name joined
	 * to the field by an underscore, so key id gives order_id=<c:out value="${order_id}"/>.
	 */
	private static final org.eclipse.jet.taglib.TagInfo editPkPrefixTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 224, new String[] { "select" }, new String[] { "lower-case($dataType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo editPkFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 272, new String[] { "select" }, new String[] { "$field/@name" });

	private static final org.eclipse.jet.taglib.TagInfo editPkValueTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 308, new String[] { "select" }, new String[] { "lower-case($dataType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo editPkValueFieldInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 356, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * Second key loop in the edit link: the related type's primary keys, appended after the
	 * parent's.
	 */
	private static final org.eclipse.jet.taglib.TagInfo editRelatedFieldsInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:iterate", 54, 414, new String[] { "select", "var" }, new String[] {
	        "$relatedType/fields", "field" });

	private static final org.eclipse.jet.taglib.TagInfo editRelatedIfInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:if", 54, 468, new String[] { "test" }, new String[] { "$field/@primaryKey = 'true'" });

	/**
	 * Parameter names here use an underscore, but the value expression uses a dot and reads the
	 * key as a property of the related object: line_lineNo=<c:out value="${line.lineNo}"/>.
	 */
	private static final org.eclipse.jet.taglib.TagInfo editRelatedPrefixTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 511, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo editRelatedFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 562, new String[] { "select" }, new String[] { "$field/@name" });

	private static final org.eclipse.jet.taglib.TagInfo editRelatedValueTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 598, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo editRelatedValueFieldInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 54, 649, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * The delete link's TagInfos match the edit link's select expressions one for one, so both
	 * links carry the same parameters in the same order.
	 */
	private static final org.eclipse.jet.taglib.TagInfo deletePathTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 51, new String[] { "select" }, new String[] { "$dataType/@name" });

	private static final org.eclipse.jet.taglib.TagInfo deletePathRelatedTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 87, new String[] { "select" }, new String[] { "$relatedType/@name" });

	private static final org.eclipse.jet.taglib.TagInfo deletePkFieldsInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:iterate", 57, 132, new String[] { "select", "var" }, new String[] {
	        "$dataType/fields", "field" });

	private static final org.eclipse.jet.taglib.TagInfo deletePkIfInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:if", 57, 183, new String[] { "test" }, new String[] { "$field/@primaryKey = 'true'" });

	private static final org.eclipse.jet.taglib.TagInfo deletePkPrefixTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 226, new String[] { "select" }, new String[] { "lower-case($dataType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo deletePkFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 274, new String[] { "select" }, new String[] { "$field/@name" });

	private static final org.eclipse.jet.taglib.TagInfo deletePkValueTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 310, new String[] { "select" }, new String[] { "lower-case($dataType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo deletePkValueFieldInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 358, new String[] { "select" }, new String[] { "$field/@name" });

	private static final org.eclipse.jet.taglib.TagInfo deleteRelatedFieldsInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:iterate", 57, 416, new String[] { "select", "var" }, new String[] {
	        "$relatedType/fields", "field" });

	private static final org.eclipse.jet.taglib.TagInfo deleteRelatedIfInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:if", 57, 470, new String[] { "test" }, new String[] { "$field/@primaryKey = 'true'" });

	private static final org.eclipse.jet.taglib.TagInfo deleteRelatedPrefixTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 513, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo deleteRelatedFieldNameInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 564, new String[] { "select" }, new String[] { "$field/@name" });

	private static final org.eclipse.jet.taglib.TagInfo deleteRelatedValueTypeInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 600, new String[] { "select" }, new String[] { "lower-case($relatedType/@name)" });

	private static final org.eclipse.jet.taglib.TagInfo deleteRelatedValueFieldInfo = new org.eclipse.jet.taglib.TagInfo(
	    "jet:get", 57, 651, new String[] { "select" }, new String[] { "$field/@name" });

	/**
	 * Writes the whole page to jetOut in one pass; every value comes from tags evaluated against
	 * context, plus two CrudUtils calls for each related field.
	 */
	public void generate(org.eclipse.jet.JET2Context context, org.eclipse.jet.JET2Writer jetOut) {
		// Kept in a local because the choose section swaps it for nested writers and then puts it
		// back.
		org.eclipse.jet.JET2Writer out = jetOut;
		// The page directive sets ISO-8859-1 for both the response content type and the JSP source
		// encoding.
		out
		    .write("<%@ page language=\"java\" isELIgnored=\"false\" contentType=\"text/html; charset=ISO-8859-1\" pageEncoding=\"ISO-8859-1\"%>");
		out.write(NL);
		out.write("<jsp:directive.include file=\"/WEB-INF/sitemesh-decorators/include.jsp\"/>");
		out.write(NL);
		out.write("<html>");
		out.write(NL);
		out.write("<head>");
		out.write(NL);
		// The title is "View " followed by the parent name, a space and the related name, each
		// written by the doStart of its jet:get.
		out.write("<title>View ");

		org.eclipse.jet.taglib.RuntimeTagElement titleTypeTag = context.getTagFactory().createRuntimeTag(
		    jetNamespace, jetTagName, "jet:get", titleTypeInfo);
		// A null parent marks a top-level tag; tags inside a loop or condition get the enclosing
		// tag as their parent instead.
		titleTypeTag.setRuntimeParent(null);
		titleTypeTag.setTagInfo(titleTypeInfo);

		// For jet:get, doStart evaluates the select expression and writes the result to out; doEnd
		// closes the tag before the next literal text is written.
		titleTypeTag.doStart(context, out);

		titleTypeTag.doEnd();
		out.write(" ");

		org.eclipse.jet.taglib.RuntimeTagElement titleRelatedTypeTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", titleRelatedTypeInfo);
		titleRelatedTypeTag.setRuntimeParent(null);
		titleRelatedTypeTag.setTagInfo(titleRelatedTypeInfo);

		titleRelatedTypeTag.doStart(context, out);

		titleRelatedTypeTag.doEnd();
		out.write("</title>");
		out.write(NL);
		out.write("</head>");
		out.write(NL);
		out.write("<body>");
		out.write(NL);
		// The basename is bundles. plus the lower-cased parent name plus -resources; the
		// fmt:message keys used later in the page are looked up in this bundle.
		out.write("<fmt:setBundle basename=\"bundles.");

		org.eclipse.jet.taglib.RuntimeTagElement bundleTypeTag = context.getTagFactory().createRuntimeTag(
		    jetNamespace, jetTagName, "jet:get", bundleTypeInfo);
		bundleTypeTag.setRuntimeParent(null);
		bundleTypeTag.setTagInfo(bundleTypeInfo);

		bundleTypeTag.doStart(context, out);

		bundleTypeTag.doEnd();

		out.write("-resources\"/>");
		out.write(NL);
		out.write("\t<p>");
		out.write(NL);
		// Back link to the parent's select page: /select, the parent name and .html?, then one
		// key=value& pair per primary key.
		out
		    .write("\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/select");

		org.eclipse.jet.taglib.RuntimeTagElement selectPathTypeTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", selectPathTypeInfo);
		selectPathTypeTag.setRuntimeParent(null);
		selectPathTypeTag.setTagInfo(selectPathTypeInfo);

		selectPathTypeTag.doStart(context, out);

		selectPathTypeTag.doEnd();
		out.write(".html?");

		// Binds each parent field to $field in turn; when the parent has no fields,
		// okToProcessBody is false at once and nothing follows the ?.
		org.eclipse.jet.taglib.RuntimeTagElement selectPkFieldsTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, "iterate", "jet:iterate", selectPkFieldsInfo);
		selectPkFieldsTag.setRuntimeParent(null);
		selectPkFieldsTag.setTagInfo(selectPkFieldsInfo);

		selectPkFieldsTag.doStart(context, out);
		while (selectPkFieldsTag.okToProcessBody()) {

			// A new if tag is created on every pass because its test has to be evaluated against
			// the $field of that pass.
			org.eclipse.jet.taglib.RuntimeTagElement selectPkIfTag = context.getTagFactory()
			    .createRuntimeTag(jetNamespace, "if", "jet:if", selectPkIfInfo);
			selectPkIfTag.setRuntimeParent(selectPkFieldsTag);
			selectPkIfTag.setTagInfo(selectPkIfInfo);

			selectPkIfTag.doStart(context, out);
			// The body runs only when the field is a primary key; for any other field this pass
			// writes nothing.
			while (selectPkIfTag.okToProcessBody()) {

				org.eclipse.jet.taglib.RuntimeTagElement selectPkFieldNameTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", selectPkFieldNameInfo);
				selectPkFieldNameTag.setRuntimeParent(selectPkIfTag);
				selectPkFieldNameTag.setTagInfo(selectPkFieldNameInfo);

				selectPkFieldNameTag.doStart(context, out);

				selectPkFieldNameTag.doEnd();
				// Worked example: parent Order with key id writes id=<c:out value="${order_id}"/>&
				// here, so the page needs a variable named order_id that holds the key.
				out.write("=<c:out value=\"${");

				org.eclipse.jet.taglib.RuntimeTagElement selectPkPrefixTypeTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", selectPkPrefixTypeInfo);
				selectPkPrefixTypeTag.setRuntimeParent(selectPkIfTag);
				selectPkPrefixTypeTag.setTagInfo(selectPkPrefixTypeInfo);

				selectPkPrefixTypeTag.doStart(context, out);

				selectPkPrefixTypeTag.doEnd();
				out.write("_");

				org.eclipse.jet.taglib.RuntimeTagElement selectPkValueFieldTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", selectPkValueFieldInfo);
				selectPkValueFieldTag.setRuntimeParent(selectPkIfTag);
				selectPkValueFieldTag.setTagInfo(selectPkValueFieldInfo);

				selectPkValueFieldTag.doStart(context, out);

				selectPkValueFieldTag.doEnd();
				// Each pair ends with &, so a parent with keys a and b writes a=...&b=...& and the
				// URL ends with a trailing &.
				out.write("}\"/>&");

				// Closes this pass of the if body before the loop checks okToProcessBody again.
				selectPkIfTag.handleBodyContent(out);
			}
			selectPkIfTag.doEnd();

			// Ends the body for one field; the next okToProcessBody call decides whether another
			// field remains.
			selectPkFieldsTag.handleBodyContent(out);
		}
		selectPkFieldsTag.doEnd();
		// The quote closes the href, and the link text is the navigation.back message from the
		// bundle.
		out.write("\" ><fmt:message key=\"navigation.back\"/></a>");
		out.write(NL);
		out.write("\t</p>");
		out.write(NL);
		out.write("\t");
		out.write(NL);
		// The heading key is the lower-cased related name plus .title, for example line.title.
		out.write("\t<h2><fmt:message key=\"");

		org.eclipse.jet.taglib.RuntimeTagElement titleKeyRelatedTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", titleKeyRelatedInfo);
		titleKeyRelatedTag.setRuntimeParent(null);
		titleKeyRelatedTag.setTagInfo(titleKeyRelatedInfo);

		titleKeyRelatedTag.doStart(context, out);

		titleKeyRelatedTag.doEnd();
		out.write(".title\"/></h2><br/>");
		out.write(NL);
		out.write("\t");
		out.write(NL);
		// The table has one row per displayable field of the related type, with the label on the
		// left and the value on the right.
		out.write("\t<table class=\"table\">");
		out.write(NL);

		org.eclipse.jet.taglib.RuntimeTagElement fieldsIterateTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, "iterate", "jet:iterate", fieldsIterateInfo);
		fieldsIterateTag.setRuntimeParent(null);
		fieldsIterateTag.setTagInfo(fieldsIterateInfo);

		fieldsIterateTag.doStart(context, out);
		// Each pass rebinds $field to the next related field; the variables set below describe
		// that field until the next pass overwrites them.
		while (fieldsIterateTag.okToProcessBody()) {
			// Casts $field to the model's Field class, so $relatedType/fields must yield Field
			// objects or this line throws ClassCastException; the boolean is stored under
			// displayable for the jet:if test.
			context.setVariable("displayable",
			    org.zenlevik.core.scaffolding.crud.CrudUtils
			        .isFieldDisplayable((org.zenlevik.core.model.data.Field) context.getVariable("field")));

			// The field's default pattern is stored under pattern and, like displayable, replaced
			// on each pass.
			context.setVariable("pattern", org.zenlevik.core.scaffolding.crud.CrudUtils
			    .getDefaultPattern((org.zenlevik.core.model.data.Field) context.getVariable("field")));

			// Created after both setVariable calls because the test reads $displayable when
			// doStart runs.
			org.eclipse.jet.taglib.RuntimeTagElement displayableIfTag = context.getTagFactory()
			    .createRuntimeTag(jetNamespace, "if", "jet:if", displayableIfInfo);
			displayableIfTag.setRuntimeParent(fieldsIterateTag);
			displayableIfTag.setTagInfo(displayableIfInfo);

			displayableIfTag.doStart(context, out);
			while (displayableIfTag.okToProcessBody()) {
				out.write("\t\t<tr>");
				out.write(NL);
				out.write("\t\t\t<td class=\"tdLabel\">");
				out.write(NL);
				// Label cell: fmt:message with the key lower(related).lower(field).title, for
				// example line.unitprice.title for field unitPrice, followed by a colon.
				out.write("\t\t\t\t<fmt:message key=\"");

				org.eclipse.jet.taglib.RuntimeTagElement labelRelatedTypeTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", labelRelatedTypeInfo);
				labelRelatedTypeTag.setRuntimeParent(displayableIfTag);
				labelRelatedTypeTag.setTagInfo(labelRelatedTypeInfo);

				labelRelatedTypeTag.doStart(context, out);

				labelRelatedTypeTag.doEnd();
				out.write(".");

				org.eclipse.jet.taglib.RuntimeTagElement labelFieldNameTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", labelFieldNameInfo);
				labelFieldNameTag.setRuntimeParent(displayableIfTag);
				labelFieldNameTag.setTagInfo(labelFieldNameInfo);

				labelFieldNameTag.doStart(context, out);

				labelFieldNameTag.doEnd();
				out.write(".title\"/>:");
				out.write(NL);
				out.write("\t\t\t</td>");
				out.write(NL);
				out.write("\t\t\t<td>");
				out.write(NL);

				// Value cell: jet:choose picks one output form based on the field's data type.
				org.eclipse.jet.taglib.RuntimeTagElement typeChooseTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, "choose", "jet:choose", typeChooseInfo);
				typeChooseTag.setRuntimeParent(displayableIfTag);
				typeChooseTag.setTagInfo(typeChooseInfo);

				typeChooseTag.doStart(context, out);
				// Saved so that out can be restored once the choose body is finished.
				org.eclipse.jet.JET2Writer chooseSavedOut = out;
				while (typeChooseTag.okToProcessBody()) {
					// Each pass of the choose body writes into a new nested content writer, which
					// handleBodyContent hands to the choose tag at the end of the pass instead of
					// writing straight to the page.
					out = out.newNestedContentWriter();

					// Each when runs against the nested writer made for the choose body, with
					// choose as its runtime parent.
					org.eclipse.jet.taglib.RuntimeTagElement dateWhenTag = context.getTagFactory()
					    .createRuntimeTag(jetNamespace, "when", "jet:when", dateWhenInfo);
					dateWhenTag.setRuntimeParent(typeChooseTag);
					dateWhenTag.setTagInfo(dateWhenInfo);

					dateWhenTag.doStart(context, out);
					org.eclipse.jet.JET2Writer dateSavedOut = out;
					while (dateWhenTag.okToProcessBody()) {
						// The when body gets its own nested writer in the same way, and its text
						// is passed to the when tag through handleBodyContent.
						out = out.newNestedContentWriter();
						// DATE: fmt:formatDate with dateStyle short and type date over
						// ${lower(related).field.time}; for field shipDate of Line the value is
						// ${line.shipDate.time}.
						out
						    .write("\t\t\t\t\t\t<fmt:formatDate dateStyle=\"short\" type=\"date\" value=\"${");

						org.eclipse.jet.taglib.RuntimeTagElement dateRelatedTypeTag = context
						    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
						        dateRelatedTypeInfo);
						dateRelatedTypeTag.setRuntimeParent(dateWhenTag);
						dateRelatedTypeTag.setTagInfo(dateRelatedTypeInfo);

						dateRelatedTypeTag.doStart(context, out);

						dateRelatedTypeTag.doEnd();
						out.write(".");

						org.eclipse.jet.taglib.RuntimeTagElement dateFieldNameTag = context.getTagFactory()
						    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", dateFieldNameInfo);
						dateFieldNameTag.setRuntimeParent(dateWhenTag);
						dateFieldNameTag.setTagInfo(dateFieldNameInfo);

						dateFieldNameTag.doStart(context, out);

						dateFieldNameTag.doEnd();
						out.write(".time}\"/>");
						out.write(NL);

						dateWhenTag.handleBodyContent(out);
					}
					// Restores the choose body's writer before doEnd and before the next when is
					// created; without it the later whens would write into the DATE branch's
					// nested writer.
					out = dateSavedOut;
					dateWhenTag.doEnd();

					// The DATETIME branch repeats the DATE steps with its own TagInfos and its own
					// saved writer.
					org.eclipse.jet.taglib.RuntimeTagElement dateTimeWhenTag = context.getTagFactory()
					    .createRuntimeTag(jetNamespace, "when", "jet:when", dateTimeWhenInfo);
					dateTimeWhenTag.setRuntimeParent(typeChooseTag);
					dateTimeWhenTag.setTagInfo(dateTimeWhenInfo);

					dateTimeWhenTag.doStart(context, out);
					org.eclipse.jet.JET2Writer dateTimeSavedOut = out;
					while (dateTimeWhenTag.okToProcessBody()) {
						out = out.newNestedContentWriter();
						// type both prints the date and the time, and only the date style is set
						// to short here.
						out
						    .write("\t\t\t\t\t\t<fmt:formatDate dateStyle=\"short\" type=\"both\" value=\"${");

						org.eclipse.jet.taglib.RuntimeTagElement dateTimeRelatedTypeTag = context
						    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
						        dateTimeRelatedTypeInfo);
						dateTimeRelatedTypeTag.setRuntimeParent(dateTimeWhenTag);
						dateTimeRelatedTypeTag.setTagInfo(dateTimeRelatedTypeInfo);

						dateTimeRelatedTypeTag.doStart(context, out);

						dateTimeRelatedTypeTag.doEnd();
						out.write(".");

						org.eclipse.jet.taglib.RuntimeTagElement dateTimeFieldNameTag = context
						    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
						        dateTimeFieldNameInfo);
						dateTimeFieldNameTag.setRuntimeParent(dateTimeWhenTag);
						dateTimeFieldNameTag.setTagInfo(dateTimeFieldNameInfo);

						dateTimeFieldNameTag.doStart(context, out);

						dateTimeFieldNameTag.doEnd();
						out.write(".time}\"/>");
						out.write(NL);

						dateTimeWhenTag.handleBodyContent(out);
					}
					// Restored for the same reason as after the DATE branch.
					out = dateTimeSavedOut;
					dateTimeWhenTag.doEnd();

					org.eclipse.jet.taglib.RuntimeTagElement timeWhenTag = context.getTagFactory()
					    .createRuntimeTag(jetNamespace, "when", "jet:when", timeWhenInfo);
					timeWhenTag.setRuntimeParent(typeChooseTag);
					timeWhenTag.setTagInfo(timeWhenInfo);

					timeWhenTag.doStart(context, out);
					org.eclipse.jet.JET2Writer timeSavedOut = out;
					while (timeWhenTag.okToProcessBody()) {
						out = out.newNestedContentWriter();
						// TIME: timeStyle short and type time, over the same .time value
						// expression.
						out
						    .write("\t\t\t\t\t\t<fmt:formatDate timeStyle=\"short\" type=\"time\" value=\"${");

						org.eclipse.jet.taglib.RuntimeTagElement timeRelatedTypeTag = context
						    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
						        timeRelatedTypeInfo);
						timeRelatedTypeTag.setRuntimeParent(timeWhenTag);
						timeRelatedTypeTag.setTagInfo(timeRelatedTypeInfo);

						timeRelatedTypeTag.doStart(context, out);

						timeRelatedTypeTag.doEnd();
						out.write(".");

						org.eclipse.jet.taglib.RuntimeTagElement timeFieldNameTag = context.getTagFactory()
						    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", timeFieldNameInfo);
						timeFieldNameTag.setRuntimeParent(timeWhenTag);
						timeFieldNameTag.setTagInfo(timeFieldNameInfo);

						timeFieldNameTag.doStart(context, out);

						timeFieldNameTag.doEnd();
						out.write(".time}\"/>");
						out.write(NL);

						timeWhenTag.handleBodyContent(out);
					}
					out = timeSavedOut;
					timeWhenTag.doEnd();

					// otherwise is checked last and writes only when none of the three when tests
					// matched.
					org.eclipse.jet.taglib.RuntimeTagElement otherwiseTag = context.getTagFactory()
					    .createRuntimeTag(jetNamespace, "otherwise", "jet:otherwise", otherwiseInfo);
					otherwiseTag.setRuntimeParent(typeChooseTag);
					otherwiseTag.setTagInfo(otherwiseInfo);

					otherwiseTag.doStart(context, out);
					org.eclipse.jet.JET2Writer otherwiseSavedOut = out;
					while (otherwiseTag.okToProcessBody()) {
						out = out.newNestedContentWriter();
						out.write("\t\t\t\t\t\t");

						// The tag is created before the c:out prefix is written; creating it
						// writes nothing, so the output order stays prefix, related name, dot,
						// field name.
						org.eclipse.jet.taglib.RuntimeTagElement defaultRelatedTypeTag = context
						    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
						        defaultRelatedTypeInfo);
						defaultRelatedTypeTag.setRuntimeParent(otherwiseTag);
						defaultRelatedTypeTag.setTagInfo(defaultRelatedTypeInfo);

						out.write("<c:out value=\"${");
						defaultRelatedTypeTag.doStart(context, out);

						defaultRelatedTypeTag.doEnd();
						out.write(".");

						org.eclipse.jet.taglib.RuntimeTagElement defaultFieldNameTag = context
						    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
						        defaultFieldNameInfo);
						defaultFieldNameTag.setRuntimeParent(otherwiseTag);
						defaultFieldNameTag.setTagInfo(defaultFieldNameInfo);

						defaultFieldNameTag.doStart(context, out);

						defaultFieldNameTag.doEnd();
						// The default output is <c:out value="${line.note}"/> for a field note,
						// with no formatting.
						out.write("}\"/>");
						out.write(NL);

						otherwiseTag.handleBodyContent(out);
					}
					// Restores the choose body's writer, as after each when branch.
					out = otherwiseSavedOut;
					otherwiseTag.doEnd();

					// Passes the choose body's buffered text to the choose tag at the end of the
					// pass.
					typeChooseTag.handleBodyContent(out);
				}
				// Back on the row's writer, so the cell and row closing tags go to the same writer
				// the row was opened on.
				out = chooseSavedOut;
				typeChooseTag.doEnd();
				out.write("\t\t\t</td>");
				out.write(NL);
				out.write("\t\t</tr>");
				out.write(NL);

				// Ends the displayable row before the if tag's doEnd.
				displayableIfTag.handleBodyContent(out);
			}
			displayableIfTag.doEnd();

			// Ends the body for this related field; the next okToProcessBody call moves on or
			// stops.
			fieldsIterateTag.handleBodyContent(out);
		}
		// After the last field the table is closed; a related type with no displayable fields
		// gives a table with no rows.
		fieldsIterateTag.doEnd();
		out.write("\t</table>");
		out.write(NL);
		out.write("\t<p>");
		out.write(NL);
		out.write("\t\t<a class=\"button\" ");
		out.write(NL);
		// Edit link: /edit, the parent name, the related name and .html?, followed by the parent's
		// key pairs and then the related type's key pairs.
		out
		    .write("\t\t\thref=\"${pageContext.request.contextPath}/edit");

		org.eclipse.jet.taglib.RuntimeTagElement editPathTypeTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", editPathTypeInfo);
		editPathTypeTag.setRuntimeParent(null);
		editPathTypeTag.setTagInfo(editPathTypeInfo);

		editPathTypeTag.doStart(context, out);

		editPathTypeTag.doEnd();

		org.eclipse.jet.taglib.RuntimeTagElement editPathRelatedTypeTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", editPathRelatedTypeInfo);
		editPathRelatedTypeTag.setRuntimeParent(null);
		editPathRelatedTypeTag.setTagInfo(editPathRelatedTypeInfo);

		editPathRelatedTypeTag.doStart(context, out);

		editPathRelatedTypeTag.doEnd();
		out.write(".html?");

		// Parent key loop for the edit link, filtered by the same primaryKey test as in the back
		// link.
		org.eclipse.jet.taglib.RuntimeTagElement editPkFieldsTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, "iterate", "jet:iterate", editPkFieldsInfo);
		editPkFieldsTag.setRuntimeParent(null);
		editPkFieldsTag.setTagInfo(editPkFieldsInfo);

		editPkFieldsTag.doStart(context, out);
		while (editPkFieldsTag.okToProcessBody()) {

			org.eclipse.jet.taglib.RuntimeTagElement editPkIfTag = context.getTagFactory()
			    .createRuntimeTag(jetNamespace, "if", "jet:if", editPkIfInfo);
			editPkIfTag.setRuntimeParent(editPkFieldsTag);
			editPkIfTag.setTagInfo(editPkIfInfo);

			editPkIfTag.doStart(context, out);
			while (editPkIfTag.okToProcessBody()) {

				org.eclipse.jet.taglib.RuntimeTagElement editPkPrefixTypeTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", editPkPrefixTypeInfo);
				editPkPrefixTypeTag.setRuntimeParent(editPkIfTag);
				editPkPrefixTypeTag.setTagInfo(editPkPrefixTypeInfo);

				editPkPrefixTypeTag.doStart(context, out);

				editPkPrefixTypeTag.doEnd();
				// Unlike the back link, the parameter name carries the lower-cased parent prefix:
				// order_id rather than id.
				out.write("_");

				org.eclipse.jet.taglib.RuntimeTagElement editPkFieldNameTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", editPkFieldNameInfo);
				editPkFieldNameTag.setRuntimeParent(editPkIfTag);
				editPkFieldNameTag.setTagInfo(editPkFieldNameInfo);

				editPkFieldNameTag.doStart(context, out);

				editPkFieldNameTag.doEnd();
				out.write("=<c:out value=\"${");

				org.eclipse.jet.taglib.RuntimeTagElement editPkValueTypeTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", editPkValueTypeInfo);
				editPkValueTypeTag.setRuntimeParent(editPkIfTag);
				editPkValueTypeTag.setTagInfo(editPkValueTypeInfo);

				editPkValueTypeTag.doStart(context, out);

				editPkValueTypeTag.doEnd();
				// The value variable repeats the prefix and the field name, giving ${order_id}.
				out.write("_");

				org.eclipse.jet.taglib.RuntimeTagElement editPkValueFieldTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", editPkValueFieldInfo);
				editPkValueFieldTag.setRuntimeParent(editPkIfTag);
				editPkValueFieldTag.setTagInfo(editPkValueFieldInfo);

				editPkValueFieldTag.doStart(context, out);

				editPkValueFieldTag.doEnd();
				out.write("}\"/>&");

				editPkIfTag.handleBodyContent(out);
			}
			editPkIfTag.doEnd();

			editPkFieldsTag.handleBodyContent(out);
		}
		editPkFieldsTag.doEnd();

		// The related key loop runs after the parent loop, so parent keys come before related keys
		// in the query string.
		org.eclipse.jet.taglib.RuntimeTagElement editRelatedFieldsTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, "iterate", "jet:iterate", editRelatedFieldsInfo);
		editRelatedFieldsTag.setRuntimeParent(null);
		editRelatedFieldsTag.setTagInfo(editRelatedFieldsInfo);

		editRelatedFieldsTag.doStart(context, out);
		while (editRelatedFieldsTag.okToProcessBody()) {

			org.eclipse.jet.taglib.RuntimeTagElement editRelatedIfTag = context.getTagFactory()
			    .createRuntimeTag(jetNamespace, "if", "jet:if", editRelatedIfInfo);
			editRelatedIfTag.setRuntimeParent(editRelatedFieldsTag);
			editRelatedIfTag.setTagInfo(editRelatedIfInfo);

			editRelatedIfTag.doStart(context, out);
			while (editRelatedIfTag.okToProcessBody()) {

				org.eclipse.jet.taglib.RuntimeTagElement editRelatedPrefixTypeTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", editRelatedPrefixTypeInfo);
				editRelatedPrefixTypeTag.setRuntimeParent(editRelatedIfTag);
				editRelatedPrefixTypeTag.setTagInfo(editRelatedPrefixTypeInfo);

				editRelatedPrefixTypeTag.doStart(context, out);

				editRelatedPrefixTypeTag.doEnd();
				out.write("_");

				org.eclipse.jet.taglib.RuntimeTagElement editRelatedFieldNameTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", editRelatedFieldNameInfo);
				editRelatedFieldNameTag.setRuntimeParent(editRelatedIfTag);
				editRelatedFieldNameTag.setTagInfo(editRelatedFieldNameInfo);

				editRelatedFieldNameTag.doStart(context, out);

				editRelatedFieldNameTag.doEnd();
				out.write("=<c:out value=\"${");

				org.eclipse.jet.taglib.RuntimeTagElement editRelatedValueTypeTag = context
				    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
				        editRelatedValueTypeInfo);
				editRelatedValueTypeTag.setRuntimeParent(editRelatedIfTag);
				editRelatedValueTypeTag.setTagInfo(editRelatedValueTypeInfo);

				editRelatedValueTypeTag.doStart(context, out);

				editRelatedValueTypeTag.doEnd();
				// The dot makes the value a property of the lower-cased related object,
				// ${line.lineNo}, while the parameter name keeps the underscore form line_lineNo.
				out.write(".");

				org.eclipse.jet.taglib.RuntimeTagElement editRelatedValueFieldTag = context
				    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
				        editRelatedValueFieldInfo);
				editRelatedValueFieldTag.setRuntimeParent(editRelatedIfTag);
				editRelatedValueFieldTag.setTagInfo(editRelatedValueFieldInfo);

				editRelatedValueFieldTag.doStart(context, out);

				editRelatedValueFieldTag.doEnd();
				// Worked example: parent Order with key id and related Line with key lineNo give
				// editOrderLine.html?order_id=<c:out value="${order_id}"/>&line_lineNo=<c:out
				// value="${line.lineNo}"/>& with a trailing &.
				out.write("}\"/>&");

				editRelatedIfTag.handleBodyContent(out);
			}
			editRelatedIfTag.doEnd();

			editRelatedFieldsTag.handleBodyContent(out);
		}
		editRelatedFieldsTag.doEnd();
		// The quote closes the href, and the link text comes from navigation.edit.
		out.write("\"><fmt:message key=\"navigation.edit\"/></a>");
		out.write(NL);
		out.write("\t\t");
		out.write(NL);
		out.write("\t\t<a class=\"button\" ");
		out.write(NL);
		// Delete link: built in the same order from the same selections as the edit link, except
		// that the path starts with /delete.
		out
		    .write("\t\t\thref=\"${pageContext.request.contextPath}/delete");

		org.eclipse.jet.taglib.RuntimeTagElement deletePathTypeTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", deletePathTypeInfo);
		deletePathTypeTag.setRuntimeParent(null);
		deletePathTypeTag.setTagInfo(deletePathTypeInfo);

		deletePathTypeTag.doStart(context, out);

		deletePathTypeTag.doEnd();

		org.eclipse.jet.taglib.RuntimeTagElement deletePathRelatedTypeTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", deletePathRelatedTypeInfo);
		deletePathRelatedTypeTag.setRuntimeParent(null);
		deletePathRelatedTypeTag.setTagInfo(deletePathRelatedTypeInfo);

		deletePathRelatedTypeTag.doStart(context, out);

		deletePathRelatedTypeTag.doEnd();
		out.write(".html?");

		// Parent key loop for the delete link, producing the same order_id pairs as in the edit
		// link.
		org.eclipse.jet.taglib.RuntimeTagElement deletePkFieldsTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, "iterate", "jet:iterate", deletePkFieldsInfo);
		deletePkFieldsTag.setRuntimeParent(null);
		deletePkFieldsTag.setTagInfo(deletePkFieldsInfo);

		deletePkFieldsTag.doStart(context, out);
		while (deletePkFieldsTag.okToProcessBody()) {

			org.eclipse.jet.taglib.RuntimeTagElement deletePkIfTag = context.getTagFactory()
			    .createRuntimeTag(jetNamespace, "if", "jet:if", deletePkIfInfo);
			deletePkIfTag.setRuntimeParent(deletePkFieldsTag);
			deletePkIfTag.setTagInfo(deletePkIfInfo);

			deletePkIfTag.doStart(context, out);
			while (deletePkIfTag.okToProcessBody()) {

				org.eclipse.jet.taglib.RuntimeTagElement deletePkPrefixTypeTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", deletePkPrefixTypeInfo);
				deletePkPrefixTypeTag.setRuntimeParent(deletePkIfTag);
				deletePkPrefixTypeTag.setTagInfo(deletePkPrefixTypeInfo);

				deletePkPrefixTypeTag.doStart(context, out);

				deletePkPrefixTypeTag.doEnd();
				out.write("_");

				org.eclipse.jet.taglib.RuntimeTagElement deletePkFieldNameTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", deletePkFieldNameInfo);
				deletePkFieldNameTag.setRuntimeParent(deletePkIfTag);
				deletePkFieldNameTag.setTagInfo(deletePkFieldNameInfo);

				deletePkFieldNameTag.doStart(context, out);

				deletePkFieldNameTag.doEnd();
				out.write("=<c:out value=\"${");

				org.eclipse.jet.taglib.RuntimeTagElement deletePkValueTypeTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", deletePkValueTypeInfo);
				deletePkValueTypeTag.setRuntimeParent(deletePkIfTag);
				deletePkValueTypeTag.setTagInfo(deletePkValueTypeInfo);

				deletePkValueTypeTag.doStart(context, out);

				deletePkValueTypeTag.doEnd();
				out.write("_");

				org.eclipse.jet.taglib.RuntimeTagElement deletePkValueFieldTag = context.getTagFactory()
				    .createRuntimeTag(jetNamespace, jetTagName, "jet:get", deletePkValueFieldInfo);
				deletePkValueFieldTag.setRuntimeParent(deletePkIfTag);
				deletePkValueFieldTag.setTagInfo(deletePkValueFieldInfo);

				deletePkValueFieldTag.doStart(context, out);

				deletePkValueFieldTag.doEnd();
				out.write("}\"/>&");

				deletePkIfTag.handleBodyContent(out);
			}
			deletePkIfTag.doEnd();

			deletePkFieldsTag.handleBodyContent(out);
		}
		deletePkFieldsTag.doEnd();

		// Related key loop for the delete link, after the parent keys.
		org.eclipse.jet.taglib.RuntimeTagElement deleteRelatedFieldsTag = context.getTagFactory()
		    .createRuntimeTag(jetNamespace, "iterate", "jet:iterate", deleteRelatedFieldsInfo);
		deleteRelatedFieldsTag.setRuntimeParent(null);
		deleteRelatedFieldsTag.setTagInfo(deleteRelatedFieldsInfo);

		deleteRelatedFieldsTag.doStart(context, out);
		while (deleteRelatedFieldsTag.okToProcessBody()) {

			org.eclipse.jet.taglib.RuntimeTagElement deleteRelatedIfTag = context.getTagFactory()
			    .createRuntimeTag(jetNamespace, "if", "jet:if", deleteRelatedIfInfo);
			deleteRelatedIfTag.setRuntimeParent(deleteRelatedFieldsTag);
			deleteRelatedIfTag.setTagInfo(deleteRelatedIfInfo);

			deleteRelatedIfTag.doStart(context, out);
			while (deleteRelatedIfTag.okToProcessBody()) {

				org.eclipse.jet.taglib.RuntimeTagElement deleteRelatedPrefixTypeTag = context
				    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
				        deleteRelatedPrefixTypeInfo);
				deleteRelatedPrefixTypeTag.setRuntimeParent(deleteRelatedIfTag);
				deleteRelatedPrefixTypeTag.setTagInfo(deleteRelatedPrefixTypeInfo);

				deleteRelatedPrefixTypeTag.doStart(context, out);

				deleteRelatedPrefixTypeTag.doEnd();
				out.write("_");

				org.eclipse.jet.taglib.RuntimeTagElement deleteRelatedFieldNameTag = context
				    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
				        deleteRelatedFieldNameInfo);
				deleteRelatedFieldNameTag.setRuntimeParent(deleteRelatedIfTag);
				deleteRelatedFieldNameTag.setTagInfo(deleteRelatedFieldNameInfo);

				deleteRelatedFieldNameTag.doStart(context, out);

				deleteRelatedFieldNameTag.doEnd();
				out.write("=<c:out value=\"${");

				org.eclipse.jet.taglib.RuntimeTagElement deleteRelatedValueTypeTag = context
				    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
				        deleteRelatedValueTypeInfo);
				deleteRelatedValueTypeTag.setRuntimeParent(deleteRelatedIfTag);
				deleteRelatedValueTypeTag.setTagInfo(deleteRelatedValueTypeInfo);

				deleteRelatedValueTypeTag.doStart(context, out);

				deleteRelatedValueTypeTag.doEnd();
				// A dot, not an underscore, in the value expression, matching the edit link.
				out.write(".");

				org.eclipse.jet.taglib.RuntimeTagElement deleteRelatedValueFieldTag = context
				    .getTagFactory().createRuntimeTag(jetNamespace, jetTagName, "jet:get",
				        deleteRelatedValueFieldInfo);
				deleteRelatedValueFieldTag.setRuntimeParent(deleteRelatedIfTag);
				deleteRelatedValueFieldTag.setTagInfo(deleteRelatedValueFieldInfo);

				deleteRelatedValueFieldTag.doStart(context, out);

				deleteRelatedValueFieldTag.doEnd();
				out.write("}\"/>&");

				deleteRelatedIfTag.handleBodyContent(out);
			}
			deleteRelatedIfTag.doEnd();

			deleteRelatedFieldsTag.handleBodyContent(out);
		}
		deleteRelatedFieldsTag.doEnd();
		// The link text comes from navigation.delete.
		out.write("\"><fmt:message key=\"navigation.delete\"/></a>");
		out.write(NL);
		out.write("\t</p>");
		out.write(NL);
		out.write("</body>");
		out.write(NL);
		// No line break follows the closing html tag, so the written page ends without a trailing
		// newline.
		out.write("</html>");

	}

}
