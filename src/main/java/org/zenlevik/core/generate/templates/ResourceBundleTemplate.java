/*
 * Writes a Java properties text, in key=value lines with # comment lines, to the JET2 writer. The
 * text starts with fixed navigation labels, then a block for the data type held in the context
 * variable dataType, then one block per entry in its relationships. Each block is built from the
 * same parts: a header, a title key, and a title and help key for each of its fields. Each tag is
 * created, linked to its parent, started and ended in strict order against the one shared context,
 * so variables bound by an iterate or setVariable tag are visible to the get tags that follow.
 */
package org.zenlevik.core.generate.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

public class ResourceBundleTemplate implements JET2Template {
/**
 * Namespace id handed to createRuntimeTag on every call, which selects the JET control tag library
 * that provides the get, iterate and setVariable tags used below.
 */
private static final String _jetns_jet = "org.eclipse.jet.controlTags";

/**
 * Every line break comes from the line separator of the platform running the generation, so the
 * same model gives CRLF or LF endings depending on where it runs.
 */
private static final String NL = System.getProperty("line.separator");

/**
 * Each TagInfo gives a tag name, its row and column in the template text, and matching arrays of
 * attribute names and values; this one prints the data type's name attribute as written, e.g.
 * Customer.
 */
private static final TagInfo _td_jet_get_20_3 = new TagInfo(
		"jet:get",
		20,
		3,
		new String[] {
				"select"},
		new String[] {
				"$dataType/@name"});

/**
 * Lower-casing the name gives the key prefix, so a type named Customer yields keys beginning with
 * customer.
 */
private static final TagInfo _td_jet_get_21_1 = new TagInfo(
		"jet:get",
		21,
		1,
		new String[] {
				"select"},
		new String[] {
				"lower-case($dataType/@name)"});

private static final TagInfo _td_jet_get_21_55 = new TagInfo(
		"jet:get",
		21,
		55,
		new String[] {
				"select"},
		new String[] {
				"$dataType/@name"});

/**
 * Binds each child of the data type's fields to the variable field, one loop pass per field; with
 * no fields the loop body never runs.
 */
private static final TagInfo _td_jet_iterate_22_1 = new TagInfo(
		"jet:iterate",
		22,
		1,
		new String[] {
				"select",
				"var"},
		new String[] {
				"$dataType/fields",
				"field"});

private static final TagInfo _td_jet_get_23_1 = new TagInfo(
		"jet:get",
		23,
		1,
		new String[] {
				"select"},
		new String[] {
				"lower-case($dataType/@name)"});

private static final TagInfo _td_jet_get_23_49 = new TagInfo(
		"jet:get",
		23,
		49,
		new String[] {
				"select"},
		new String[] {
				"lower-case($field/@name)"});

/**
 * Capitalises only the first letter of the field name for the displayed label, so firstName
 * becomes FirstName while the key part stays firstname.
 */
private static final TagInfo _td_jet_get_23_101 = new TagInfo(
		"jet:get",
		23,
		101,
		new String[] {
				"select"},
		new String[] {
				"uppercaseFirst($field/@name)"});

private static final TagInfo _td_jet_get_24_1 = new TagInfo(
		"jet:get",
		24,
		1,
		new String[] {
				"select"},
		new String[] {
				"lower-case($dataType/@name)"});

private static final TagInfo _td_jet_get_24_49 = new TagInfo(
		"jet:get",
		24,
		49,
		new String[] {
				"select"},
		new String[] {
				"lower-case($field/@name)"});

private static final TagInfo _td_jet_get_24_106 = new TagInfo(
		"jet:get",
		24,
		106,
		new String[] {
				"select"},
		new String[] {
				"uppercaseFirst($field/@name)"});

/**
 * Walks the data type's relationships, binding each one to the variable relationship.
 */
private static final TagInfo _td_jet_iterate_27_1 = new TagInfo(
		"jet:iterate",
		27,
		1,
		new String[] {
				"select",
				"var"},
		new String[] {
				"$dataType/relationships",
				"relationship"});

/**
 * Stores the relationship's targetDataType as relatedType, so the block below can reuse the same
 * expressions against another type.
 */
private static final TagInfo _td_jet_setVariable_28_1 = new TagInfo(
		"jet:setVariable",
		28,
		1,
		new String[] {
				"select",
				"var"},
		new String[] {
				"$relationship/targetDataType",
				"relatedType"});

private static final TagInfo _td_jet_get_29_3 = new TagInfo(
		"jet:get",
		29,
		3,
		new String[] {
				"select"},
		new String[] {
				"$relatedType/@name"});

private static final TagInfo _td_jet_get_30_1 = new TagInfo(
		"jet:get",
		30,
		1,
		new String[] {
				"select"},
		new String[] {
				"lower-case($relatedType/@name)"});

private static final TagInfo _td_jet_get_30_58 = new TagInfo(
		"jet:get",
		30,
		58,
		new String[] {
				"select"},
		new String[] {
				"$relatedType/@name"});

/**
 * Reuses the variable name field for the related type's fields; this loop only runs inside the
 * relationship loop, so it doesn't overlap the earlier one.
 */
private static final TagInfo _td_jet_iterate_31_1 = new TagInfo(
		"jet:iterate",
		31,
		1,
		new String[] {
				"select",
				"var"},
		new String[] {
				"$relatedType/fields",
				"field"});

private static final TagInfo _td_jet_get_32_1 = new TagInfo(
		"jet:get",
		32,
		1,
		new String[] {
				"select"},
		new String[] {
				"lower-case($relatedType/@name)"});

private static final TagInfo _td_jet_get_32_52 = new TagInfo(
		"jet:get",
		32,
		52,
		new String[] {
				"select"},
		new String[] {
				"lower-case($field/@name)"});

private static final TagInfo _td_jet_get_32_104 = new TagInfo(
		"jet:get",
		32,
		104,
		new String[] {
				"select"},
		new String[] {
				"uppercaseFirst($field/@name)"});

private static final TagInfo _td_jet_get_33_1 = new TagInfo(
		"jet:get",
		33,
		1,
		new String[] {
				"select"},
		new String[] {
				"lower-case($relatedType/@name)"});

private static final TagInfo _td_jet_get_33_52 = new TagInfo(
		"jet:get",
		33,
		52,
		new String[] {
				"select"},
		new String[] {
				"lower-case($field/@name)"});

private static final TagInfo _td_jet_get_33_109 = new TagInfo(
		"jet:get",
		33,
		109,
		new String[] {
				"select"},
		new String[] {
				"uppercaseFirst($field/@name)"});

/**
 * Produces the whole bundle in one pass; nothing is returned, all output goes through the writer,
 * and every expression is evaluated against the given context.
 */
public void generate(final JET2Context context, final JET2Writer __out) {
	// Holds the writer in a local that every write and tag call below uses.
	JET2Writer out = __out;
	
		// Fixed navigation entries come first and don't depend on the model, so each generated
		// bundle holds the same labels.
		out.write(NL);
		out.write("# navigation");
		out.write(NL);
		out.write("navigation.new=New");
		out.write(NL);
		out.write("navigation.list=List");
		out.write(NL);
		out.write("navigation.back=Back");
		out.write(NL);
		out.write("navigation.save=Save");
		out.write(NL);
		out.write("navigation.edit=Edit");
		out.write(NL);
		out.write("navigation.delete=Delete");
		out.write(NL);
		out.write("navigation.add=Add");
		out.write(NL);
		// The date pattern is written as a plain value, so any reader of this key gets the text
		// exactly as it appears here.
		out.write("navigation.dateTime.title=MM/dd/yyyy hh:mm:ss AM");
		out.write(NL);
		out.write(NL);
		// A leading # turns the data type's name into a properties comment line that heads its
		// block.
		out.write("# ");
	// Top-level tags get a null parent; the same create, setTagInfo, doStart, doEnd order repeats
	// for every get tag below.
	RuntimeTagElement _jettag_jet_get_20_3 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_20_3);
	_jettag_jet_get_20_3.setRuntimeParent(null);
		_jettag_jet_get_20_3.setTagInfo(_td_jet_get_20_3);
		_jettag_jet_get_20_3.doStart(context, out);
		_jettag_jet_get_20_3.doEnd();
		out.write(NL);
		
	// Together with the next get this writes a title line; for type Customer it yields
	// customer.title=Customer.
	RuntimeTagElement _jettag_jet_get_21_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_21_1);
	_jettag_jet_get_21_1.setRuntimeParent(null);
		_jettag_jet_get_21_1.setTagInfo(_td_jet_get_21_1);
		_jettag_jet_get_21_1.doStart(context, out);
		_jettag_jet_get_21_1.doEnd();
		out.write(".title=");
	RuntimeTagElement _jettag_jet_get_21_55 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_21_55);
	_jettag_jet_get_21_55.setRuntimeParent(null);
		_jettag_jet_get_21_55.setTagInfo(_td_jet_get_21_55);
		_jettag_jet_get_21_55.doStart(context, out);
		_jettag_jet_get_21_55.doEnd();
		out.write(NL);
		
	// An iterate tag runs its body only while okToProcessBody is true after doStart, and
	// handleBodyContent closes each pass before the loop test runs again.
	RuntimeTagElement _jettag_jet_iterate_22_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_22_1);
	_jettag_jet_iterate_22_1.setRuntimeParent(null);
		_jettag_jet_iterate_22_1.setTagInfo(_td_jet_iterate_22_1);
		_jettag_jet_iterate_22_1.doStart(context, out);
		while (_jettag_jet_iterate_22_1.okToProcessBody()) {
		
	// Tags inside the loop are created anew on each pass and parented to the iterate tag, which
	// gives them the current field binding.
	RuntimeTagElement _jettag_jet_get_23_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_23_1);
	_jettag_jet_get_23_1.setRuntimeParent(_jettag_jet_iterate_22_1);
		_jettag_jet_get_23_1.setTagInfo(_td_jet_get_23_1);
		_jettag_jet_get_23_1.doStart(context, out);
		_jettag_jet_get_23_1.doEnd();
		out.write(".");
	RuntimeTagElement _jettag_jet_get_23_49 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_23_49);
	_jettag_jet_get_23_49.setRuntimeParent(_jettag_jet_iterate_22_1);
		_jettag_jet_get_23_49.setTagInfo(_td_jet_get_23_49);
		_jettag_jet_get_23_49.doStart(context, out);
		_jettag_jet_get_23_49.doEnd();
		out.write(".title=");
	RuntimeTagElement _jettag_jet_get_23_101 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_23_101);
	_jettag_jet_get_23_101.setRuntimeParent(_jettag_jet_iterate_22_1);
		_jettag_jet_get_23_101.setTagInfo(_td_jet_get_23_101);
		_jettag_jet_get_23_101.doStart(context, out);
		_jettag_jet_get_23_101.doEnd();
		out.write(NL);
		
	// For field firstName of Customer this line and the one before give
	// customer.firstname.title=FirstName and customer.firstname.help=Enter FirstName.
	RuntimeTagElement _jettag_jet_get_24_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_24_1);
	_jettag_jet_get_24_1.setRuntimeParent(_jettag_jet_iterate_22_1);
		_jettag_jet_get_24_1.setTagInfo(_td_jet_get_24_1);
		_jettag_jet_get_24_1.doStart(context, out);
		_jettag_jet_get_24_1.doEnd();
		out.write(".");
	RuntimeTagElement _jettag_jet_get_24_49 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_24_49);
	_jettag_jet_get_24_49.setRuntimeParent(_jettag_jet_iterate_22_1);
		_jettag_jet_get_24_49.setTagInfo(_td_jet_get_24_49);
		_jettag_jet_get_24_49.doStart(context, out);
		_jettag_jet_get_24_49.doEnd();
		out.write(".help=Enter ");
	RuntimeTagElement _jettag_jet_get_24_106 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_24_106);
	_jettag_jet_get_24_106.setRuntimeParent(_jettag_jet_iterate_22_1);
		_jettag_jet_get_24_106.setTagInfo(_td_jet_get_24_106);
		_jettag_jet_get_24_106.doStart(context, out);
		_jettag_jet_get_24_106.doEnd();
		out.write(NL);
		// Must run at the end of each pass; the loop test that follows decides whether another
		// field remains.
		_jettag_jet_iterate_22_1.handleBodyContent(out); }
		_jettag_jet_iterate_22_1.doEnd();
		// One blank line separates the main type's block from the relationship blocks, written
		// once whatever the number of fields.
		out.write(NL);
		
	// Each relationship adds a block for its target type in the same layout as the main type; with
	// no relationships nothing more is written.
	RuntimeTagElement _jettag_jet_iterate_27_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_27_1);
	_jettag_jet_iterate_27_1.setRuntimeParent(null);
		_jettag_jet_iterate_27_1.setTagInfo(_td_jet_iterate_27_1);
		_jettag_jet_iterate_27_1.doStart(context, out);
		while (_jettag_jet_iterate_27_1.okToProcessBody()) {
		
	// This tag has to finish before the gets below, since all of them read relatedType.
	RuntimeTagElement _jettag_jet_setVariable_28_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "setVariable", "jet:setVariable", _td_jet_setVariable_28_1);
	_jettag_jet_setVariable_28_1.setRuntimeParent(_jettag_jet_iterate_27_1);
		_jettag_jet_setVariable_28_1.setTagInfo(_td_jet_setVariable_28_1);
		_jettag_jet_setVariable_28_1.doStart(context, out);
		_jettag_jet_setVariable_28_1.doEnd();
		// Comment header naming the related type, e.g. # Address.
		out.write("# ");
	RuntimeTagElement _jettag_jet_get_29_3 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_29_3);
	_jettag_jet_get_29_3.setRuntimeParent(_jettag_jet_iterate_27_1);
		_jettag_jet_get_29_3.setTagInfo(_td_jet_get_29_3);
		_jettag_jet_get_29_3.doStart(context, out);
		_jettag_jet_get_29_3.doEnd();
		out.write(NL);
		
	// Title key for the related type, e.g. address.title=Address.
	RuntimeTagElement _jettag_jet_get_30_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_30_1);
	_jettag_jet_get_30_1.setRuntimeParent(_jettag_jet_iterate_27_1);
		_jettag_jet_get_30_1.setTagInfo(_td_jet_get_30_1);
		_jettag_jet_get_30_1.doStart(context, out);
		_jettag_jet_get_30_1.doEnd();
		out.write(".title=");
	RuntimeTagElement _jettag_jet_get_30_58 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_30_58);
	_jettag_jet_get_30_58.setRuntimeParent(_jettag_jet_iterate_27_1);
		_jettag_jet_get_30_58.setTagInfo(_td_jet_get_30_58);
		_jettag_jet_get_30_58.doStart(context, out);
		_jettag_jet_get_30_58.doEnd();
		out.write(NL);
		
	// Parented to the relationship loop so the field loop resolves relatedType for the current
	// relationship.
	RuntimeTagElement _jettag_jet_iterate_31_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_31_1);
	_jettag_jet_iterate_31_1.setRuntimeParent(_jettag_jet_iterate_27_1);
		_jettag_jet_iterate_31_1.setTagInfo(_td_jet_iterate_31_1);
		_jettag_jet_iterate_31_1.doStart(context, out);
		while (_jettag_jet_iterate_31_1.okToProcessBody()) {
		
	// Same key layout as the main type's fields, with the related type's lower-cased name as
	// prefix.
	RuntimeTagElement _jettag_jet_get_32_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_32_1);
	_jettag_jet_get_32_1.setRuntimeParent(_jettag_jet_iterate_31_1);
		_jettag_jet_get_32_1.setTagInfo(_td_jet_get_32_1);
		_jettag_jet_get_32_1.doStart(context, out);
		_jettag_jet_get_32_1.doEnd();
		out.write(".");
	RuntimeTagElement _jettag_jet_get_32_52 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_32_52);
	_jettag_jet_get_32_52.setRuntimeParent(_jettag_jet_iterate_31_1);
		_jettag_jet_get_32_52.setTagInfo(_td_jet_get_32_52);
		_jettag_jet_get_32_52.doStart(context, out);
		_jettag_jet_get_32_52.doEnd();
		out.write(".title=");
	RuntimeTagElement _jettag_jet_get_32_104 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_32_104);
	_jettag_jet_get_32_104.setRuntimeParent(_jettag_jet_iterate_31_1);
		_jettag_jet_get_32_104.setTagInfo(_td_jet_get_32_104);
		_jettag_jet_get_32_104.doStart(context, out);
		_jettag_jet_get_32_104.doEnd();
		out.write(NL);
		
	// Help key for the related field, e.g. address.street.help=Enter Street.
	RuntimeTagElement _jettag_jet_get_33_1 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_33_1);
	_jettag_jet_get_33_1.setRuntimeParent(_jettag_jet_iterate_31_1);
		_jettag_jet_get_33_1.setTagInfo(_td_jet_get_33_1);
		_jettag_jet_get_33_1.doStart(context, out);
		_jettag_jet_get_33_1.doEnd();
		out.write(".");
	RuntimeTagElement _jettag_jet_get_33_52 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_33_52);
	_jettag_jet_get_33_52.setRuntimeParent(_jettag_jet_iterate_31_1);
		_jettag_jet_get_33_52.setTagInfo(_td_jet_get_33_52);
		_jettag_jet_get_33_52.doStart(context, out);
		_jettag_jet_get_33_52.doEnd();
		out.write(".help=Enter ");
	RuntimeTagElement _jettag_jet_get_33_109 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_33_109);
	_jettag_jet_get_33_109.setRuntimeParent(_jettag_jet_iterate_31_1);
		_jettag_jet_get_33_109.setTagInfo(_td_jet_get_33_109);
		_jettag_jet_get_33_109.doStart(context, out);
		_jettag_jet_get_33_109.doEnd();
		out.write(NL);
		// Ends one related-field pass; the inner loop must be fully ended before the outer loop's
		// pass is closed.
		_jettag_jet_iterate_31_1.handleBodyContent(out); }
		_jettag_jet_iterate_31_1.doEnd();
		// Closes one relationship pass, after the inner field loop has ended with doEnd.
		_jettag_jet_iterate_27_1.handleBodyContent(out); }
		// Ending the outer loop completes the output; no blank line is written between
		// relationship blocks or after the last one.
		_jettag_jet_iterate_27_1.doEnd();
}
}
