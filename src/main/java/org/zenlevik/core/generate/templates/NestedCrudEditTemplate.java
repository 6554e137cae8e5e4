/*
 * Writes a JSP edit page for a record of a related type reached from a parent type, using the JET2
 * context's "$dataType" (parent) and "$relatedType" (edited) model nodes. The single generate
 * method writes fixed JSP/HTML text to the writer in page order. Between those writes it runs JET
 * control tags (get, iterate, if, choose/when/otherwise) that evaluate XPath-style expressions
 * against the context and write their results into the same stream. The static TagInfo fields hold
 * each tag's name and attribute expressions and are handed to the runtime when that tag is
 * created. Output order is call order, so moving a write or a tag block moves the matching text in
 * the produced page.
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
 * Holds no instance fields, so one instance can serve many generate calls; everything that varies
 * per run comes from the context and writer passed in.
 */
public class NestedCrudEditTemplate implements JET2Template {
	
	/**
	 * Tag library id passed as the namespace to every createRuntimeTag call below; all tags used
	 * here come from this one library, so a tag from another library would need its own namespace
	 * string.
	 */
	private static final String jetNamespace = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
    /**
     * Platform line separator, read once when the class loads; every NL write uses it, so the
     * produced JSP gets the line endings of the JVM that runs the generator, not of the server
     * that later serves the page.
     */
    private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
	
	/**
	 * Each TagInfo pairs a tag name with attribute names and matching attribute values, and the
	 * two arrays must stay the same length and order. This select prints the parent type's name
	 * attribute as is, so a dataType named "Order" writes "Order".
	 */
	private static final TagInfo _td_jet_get_13_13 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	13, 
	  	13, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$dataType/@name"} //$NON-NLS-1$
	);
	
	/**
	 * Prints the edited type's name unchanged; with relatedType "Item" the title becomes "Edit
	 * Order Item".
	 */
	private static final TagInfo _td_jet_get_13_50 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	13, 
	  	50, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$relatedType/@name"} //$NON-NLS-1$
	);
	
	/**
	 * lower-case(...) yields the lowercase form used in bundle names, message keys and EL variable
	 * names: "Order" becomes "order".
	 */
	private static final TagInfo _td_jet_get_16_34 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	16, 
	  	34, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($dataType/@name)"} //$NON-NLS-1$
	);
	
	/**
	 * Same select as the title's, but each tag use gets its own descriptor even when the
	 * expression is identical, so changing one use means editing only its own field.
	 */
	private static final TagInfo _td_jet_get_18_68 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	18, 
	  	68, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$dataType/@name"} //$NON-NLS-1$
	);
	
	/**
	 * Binds each node under the parent's fields, in turn, to the variable "field", which nested
	 * tags read as $field; with no fields the body never runs and no query parameters are written.
	 */
	private static final TagInfo _td_jet_iterate_18_110 = 
		new TagInfo("jet:iterate", //$NON-NLS-1$
	  	18, 
	  	110, 
	  	new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	new String[] {"$dataType/fields", "field"} //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * Compares the primaryKey attribute with the string 'true'; any other value, or a missing
	 * attribute, fails the test, so only key fields add query parameters.
	 */
	private static final TagInfo _td_jet_if_18_161 = 
		new TagInfo("jet:if", //$NON-NLS-1$
	  	18, 
	  	161, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/@primaryKey = 'true'"} //$NON-NLS-1$
	);
	
	/**
	 * Field name printed without case change, so "orderId" stays "orderId" in the query parameter
	 * name.
	 */
	private static final TagInfo _td_jet_get_18_204 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	18, 
	  	204, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	/**
	 * Lowercase parent name that starts the EL variable name, e.g. "order" in ${order_id}.
	 */
	private static final TagInfo _td_jet_get_18_240 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	18, 
	  	240, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($dataType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_18_288 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	18, 
	  	288, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	/**
	 * Lowercase related name, used as the prefix of the heading's message key.
	 */
	private static final TagInfo _td_jet_get_21_24 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	21, 
	  	24, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	/**
	 * Parent name, the first half of the form action's name.
	 */
	private static final TagInfo _td_jet_get_23_60 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	23, 
	  	60, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$dataType/@name"} //$NON-NLS-1$
	);
	
	/**
	 * Related name, appended to the parent name with no separator in the form action.
	 */
	private static final TagInfo _td_jet_get_23_96 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	23, 
	  	96, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$relatedType/@name"} //$NON-NLS-1$
	);
	
	/**
	 * Lowercase related name used as modelAttribute, e.g. "item".
	 */
	private static final TagInfo _td_jet_get_24_33 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	24, 
	  	33, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	/**
	 * Same iteration, but over the edited type's fields; its body builds the table rows and also
	 * sets Java-side variables from each Field.
	 */
	private static final TagInfo _td_jet_iterate_26_4 = 
		new TagInfo("jet:iterate", //$NON-NLS-1$
	  	26, 
	  	4, 
	  	new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	new String[] {"$relatedType/fields", "field"} //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	/**
	 * Tests the context variable "displayable", which the loop body sets from CrudUtils just
	 * before this tag runs; a field whose value fails the test gets no table row.
	 */
	private static final TagInfo _td_jet_if_29_5 = 
		new TagInfo("jet:if", //$NON-NLS-1$
	  	29, 
	  	5, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$displayable"} //$NON-NLS-1$
	);
	
	/**
	 * Lowercase related name, first part of the label's message key.
	 */
	private static final TagInfo _td_jet_get_32_23 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	32, 
	  	23, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	/**
	 * Lowercase field name, second part of the label and help keys: "dueDate" becomes "duedate".
	 */
	private static final TagInfo _td_jet_get_32_74 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	32, 
	  	74, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($field/@name)"} //$NON-NLS-1$
	);
	
	/**
	 * choose takes no attributes; its when children are tried in order, the first whose test holds
	 * supplies the field's editor, and otherwise is used when none match.
	 */
	private static final TagInfo _td_jet_choose_35_5 = 
		new TagInfo("jet:choose", //$NON-NLS-1$
	  	35, 
	  	5, 
	  	new String[] {}, 
	  	new String[] {} 
	);
	
	/**
	 * Type tests are exact string comparisons on the field's dataType type attribute, so a value
	 * such as "largetext" would not match and falls through to otherwise.
	 */
	private static final TagInfo _td_jet_when_36_6 = 
		new TagInfo("jet:when", //$NON-NLS-1$
	  	36, 
	  	6, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/dataType/@type = 'LARGETEXT'"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_37_26 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	37, 
	  	26, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_37_67 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	37, 
	  	67, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_38_102 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	38, 
	  	102, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	/**
	 * BOOLEAN fields get a checkbox editor.
	 */
	private static final TagInfo _td_jet_when_40_6 = 
		new TagInfo("jet:when", //$NON-NLS-1$
	  	40, 
	  	6, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/dataType/@type = 'BOOLEAN'"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_41_26 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	41, 
	  	26, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_41_67 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	41, 
	  	67, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_42_102 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	42, 
	  	102, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	/**
	 * INTEGER fields get a number box limited to whole numbers.
	 */
	private static final TagInfo _td_jet_when_44_6 = 
		new TagInfo("jet:when", //$NON-NLS-1$
	  	44, 
	  	6, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/dataType/@type = 'INTEGER'"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_45_23 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	45, 
	  	23, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_45_64 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	45, 
	  	64, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_46_102 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	46, 
	  	102, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_46_226 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	46, 
	  	226, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_46_277 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	46, 
	  	277, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($field/@name)"} //$NON-NLS-1$
	);
	
	/**
	 * DECIMAL fields get the same number box with no decimal-places constraint.
	 */
	private static final TagInfo _td_jet_when_48_6 = 
		new TagInfo("jet:when", //$NON-NLS-1$
	  	48, 
	  	6, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/dataType/@type = 'DECIMAL'"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_49_23 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	49, 
	  	23, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_49_64 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	49, 
	  	64, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_50_102 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	50, 
	  	102, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_50_226 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	50, 
	  	226, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_50_277 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	50, 
	  	277, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($field/@name)"} //$NON-NLS-1$
	);
	
	/**
	 * DATE fields are written as a plain HTML input filled through fmt:formatDate.
	 */
	private static final TagInfo _td_jet_when_52_6 = 
		new TagInfo("jet:when", //$NON-NLS-1$
	  	52, 
	  	6, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/dataType/@type = 'DATE'"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_53_18 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	53, 
	  	18, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_53_59 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	53, 
	  	59, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_53_138 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	53, 
	  	138, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_53_187 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	53, 
	  	187, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_54_102 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	54, 
	  	102, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	/**
	 * DATETIME fields use the date input with a time-of-day part in the pattern.
	 */
	private static final TagInfo _td_jet_when_56_6 = 
		new TagInfo("jet:when", //$NON-NLS-1$
	  	56, 
	  	6, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/dataType/@type = 'DATETIME'"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_57_18 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	57, 
	  	18, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_57_59 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	57, 
	  	59, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_57_138 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	57, 
	  	138, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_57_187 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	57, 
	  	187, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_58_102 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	58, 
	  	102, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	/**
	 * TIME fields use fmt:formatDate with a short time style and get no widget decoration.
	 */
	private static final TagInfo _td_jet_when_60_6 = 
		new TagInfo("jet:when", //$NON-NLS-1$
	  	60, 
	  	6, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/dataType/@type = 'TIME'"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_61_18 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	61, 
	  	18, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_61_59 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	61, 
	  	59, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_61_138 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	61, 
	  	138, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_61_190 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	61, 
	  	190, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	/**
	 * otherwise has no test and covers every type not listed above.
	 */
	private static final TagInfo _td_jet_otherwise_63_6 = 
		new TagInfo("jet:otherwise", //$NON-NLS-1$
	  	63, 
	  	6, 
	  	new String[] {}, 
	  	new String[] {} 
	);
	
	private static final TagInfo _td_jet_get_64_23 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	64, 
	  	23, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_64_64 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	64, 
	  	64, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_65_102 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	65, 
	  	102, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_65_230 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	65, 
	  	230, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($relatedType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_65_281 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	65, 
	  	281, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($field/@name)"} //$NON-NLS-1$
	);
	
	/**
	 * string() turns the attribute into text before comparing; a key field adds ", required :
	 * true" to its widget attributes, so the key must be filled before submit.
	 */
	private static final TagInfo _td_jet_if_65_335 = 
		new TagInfo("jet:if", //$NON-NLS-1$
	  	65, 
	  	335, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"string($field/@primaryKey) = 'true'"} //$NON-NLS-1$
	);
	
	/**
	 * Third pass over the parent's fields, this time writing hidden inputs for its primary keys
	 * inside the form.
	 */
	private static final TagInfo _td_jet_iterate_72_4 = 
		new TagInfo("jet:iterate", //$NON-NLS-1$
	  	72, 
	  	4, 
	  	new String[] {"select", "var"}, //$NON-NLS-1$ //$NON-NLS-2$
	  	new String[] {"$dataType/fields", "field"} //$NON-NLS-1$ //$NON-NLS-2$
	);
	
	private static final TagInfo _td_jet_if_73_5 = 
		new TagInfo("jet:if", //$NON-NLS-1$
	  	73, 
	  	5, 
	  	new String[] {"test"}, //$NON-NLS-1$
	  	new String[] {"$field/@primaryKey = 'true'"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_74_31 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	74, 
	  	31, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($dataType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_74_79 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	74, 
	  	79, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_74_123 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	74, 
	  	123, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"lower-case($dataType/@name)"} //$NON-NLS-1$
	);
	
	private static final TagInfo _td_jet_get_74_171 = 
		new TagInfo("jet:get", //$NON-NLS-1$
	  	74, 
	  	171, 
	  	new String[] {"select"}, //$NON-NLS-1$
	  	new String[] {"$field/@name"} //$NON-NLS-1$
	);
	
	/**
	 * Preconditions: the context must hold the dataType and relatedType nodes the expressions
	 * select, and the related type's field nodes bound by iterate must be Field objects for the
	 * casts in the row loop. Each tag occurrence is built fresh from the context's tag factory, so
	 * no tag object is reused between uses or between calls. The method neither flushes nor closes
	 * the writer, which stays with the caller.
	 */
	public void generate(JET2Context context, JET2Writer writer) {
		JET2Writer out = writer;
		// The page directive keeps EL on (isELIgnored false), so the "${...}" text written
		// literally below is evaluated by the JSP at request time, while jet:get values are fixed
		// now, at generation time. Content type and page encoding are both ISO-8859-1.
		out.write("<%@page language=\"java\" isELIgnored=\"false\" contentType=\"text/html; charset=ISO-8859-1\" pageEncoding=\"ISO-8859-1\"%>"); //$NON-NLS-1$
		out.write(NL);
		// The page itself writes no taglib directives for the fmt: and form: prefixes used below;
		// this include is the only other page content pulled in here.
		out.write("<jsp:directive.include file=\"/WEB-INF/sitemesh-decorators/include.jsp\"/>"); //$NON-NLS-1$
		out.write(NL);
		out.write("<html>"); //$NON-NLS-1$
		out.write(NL);
		out.write("<head>"); //$NON-NLS-1$
		out.write(NL);
		// Title is "Edit " plus the parent name, a space and the related name, e.g. "Edit Order
		// Item".
		out.write("<title>Edit "); //$NON-NLS-1$
		{
			// Top-level tag pattern: create from the factory, set parent null since no tag
			// encloses it, attach the descriptor, doStart evaluates the select and writes to out,
			// doEnd finishes it. A get has no body, so there is no okToProcessBody loop.
			RuntimeTagElement _jettag_jet_get_13_13 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_13_13); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_get_13_13.setRuntimeParent(null);
			_jettag_jet_get_13_13.setTagInfo(_td_jet_get_13_13);
			_jettag_jet_get_13_13.doStart(context, out);
			_jettag_jet_get_13_13.doEnd();
		}
		out.write(" "); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_13_50 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_13_50); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_get_13_50.setRuntimeParent(null);
			_jettag_jet_get_13_50.setTagInfo(_td_jet_get_13_50);
			_jettag_jet_get_13_50.doStart(context, out);
			_jettag_jet_get_13_50.doEnd();
		}
		out.write("</title>"); //$NON-NLS-1$
		out.write(NL);
		out.write("</head>"); //$NON-NLS-1$
		out.write(NL);
		out.write("<body>"); //$NON-NLS-1$
		out.write(NL);
		// Bundle basename is "bundles." plus the lowercase parent name plus "-resources": "Order"
		// gives "bundles.order-resources". Every fmt:message below, including the related type's
		// keys, is looked up in this bundle.
		out.write("<fmt:setBundle basename=\"bundles."); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_16_34 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_16_34); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_get_16_34.setRuntimeParent(null);
			_jettag_jet_get_16_34.setTagInfo(_td_jet_get_16_34);
			_jettag_jet_get_16_34.doStart(context, out);
			_jettag_jet_get_16_34.doEnd();
		}
		out.write("-resources\"/>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t<p>"); //$NON-NLS-1$
		out.write(NL);
		// Back link: contextPath + "/select" + parent name + ".html?" then one
		// "name=${type_name}&" pair per key field. For Order with key "id" it reads
		// "/selectOrder.html?id=${order_id}&". The ${...} parts are left to JSP EL, so a
		// request-time variable such as order_id must exist when the page runs.
		out.write("\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/select"); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_18_68 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_18_68); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_get_18_68.setRuntimeParent(null);
			_jettag_jet_get_18_68.setTagInfo(_td_jet_get_18_68);
			_jettag_jet_get_18_68.doStart(context, out);
			_jettag_jet_get_18_68.doEnd();
		}
		out.write(".html?"); //$NON-NLS-1$
		{
			// Body-tag protocol: doStart prepares the first pass, okToProcessBody is asked before
			// each pass, handleBodyContent at the end of a pass hands the body's output to the tag
			// and lets it move to the next field, and doEnd runs after the loop.
			RuntimeTagElement _jettag_jet_iterate_18_110 = context.getTagFactory().createRuntimeTag(jetNamespace, "iterate", "jet:iterate", _td_jet_iterate_18_110); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_iterate_18_110.setRuntimeParent(null);
			_jettag_jet_iterate_18_110.setTagInfo(_td_jet_iterate_18_110);
			_jettag_jet_iterate_18_110.doStart(context, out);
			while (_jettag_jet_iterate_18_110.okToProcessBody()) {
				{
					// Nested tags get their enclosing tag as runtime parent, linking this if to
					// the iterate that binds $field; it is created anew on each pass, once per
					// field.
					RuntimeTagElement _jettag_jet_if_18_161 = context.getTagFactory().createRuntimeTag(jetNamespace, "if", "jet:if", _td_jet_if_18_161); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					_jettag_jet_if_18_161.setRuntimeParent(_jettag_jet_iterate_18_110);
					_jettag_jet_if_18_161.setTagInfo(_td_jet_if_18_161);
					_jettag_jet_if_18_161.doStart(context, out);
					while (_jettag_jet_if_18_161.okToProcessBody()) {
						{
							RuntimeTagElement _jettag_jet_get_18_204 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_18_204); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_18_204.setRuntimeParent(_jettag_jet_if_18_161);
							_jettag_jet_get_18_204.setTagInfo(_td_jet_get_18_204);
							_jettag_jet_get_18_204.doStart(context, out);
							_jettag_jet_get_18_204.doEnd();
						}
						// Together with the surrounding gets this writes "=${" + lowercase parent
						// + "_" + field name + "}&", an EL expression; with field "orderId" that
						// is "=${order_orderId}&".
						out.write("=${"); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_18_240 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_18_240); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_18_240.setRuntimeParent(_jettag_jet_if_18_161);
							_jettag_jet_get_18_240.setTagInfo(_td_jet_get_18_240);
							_jettag_jet_get_18_240.doStart(context, out);
							_jettag_jet_get_18_240.doEnd();
						}
						out.write("_"); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_18_288 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_18_288); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_18_288.setRuntimeParent(_jettag_jet_if_18_161);
							_jettag_jet_get_18_288.setTagInfo(_td_jet_get_18_288);
							_jettag_jet_get_18_288.doStart(context, out);
							_jettag_jet_get_18_288.doEnd();
						}
						out.write("}&"); //$NON-NLS-1$
						_jettag_jet_if_18_161.handleBodyContent(out);
					}
					_jettag_jet_if_18_161.doEnd();
				}
				_jettag_jet_iterate_18_110.handleBodyContent(out);
			}
			_jettag_jet_iterate_18_110.doEnd();
		}
		// Closes the href attribute and the link; the link text comes from the bundle key
		// navigation.back.
		out.write("\"><fmt:message key=\"navigation.back\"/></a>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t</p>"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		// Heading key is lowercase related name + ".title", e.g. "item.title".
		out.write("\t<h2><fmt:message key=\""); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_21_24 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_21_24); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_get_21_24.setRuntimeParent(null);
			_jettag_jet_get_21_24.setTagInfo(_td_jet_get_21_24);
			_jettag_jet_get_21_24.doStart(context, out);
			_jettag_jet_get_21_24.doEnd();
		}
		out.write(".title\"/></h2><br/>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t"); //$NON-NLS-1$
		out.write(NL);
		// Action is "/save" + parent name + related name with nothing between, e.g.
		// "/saveOrderItem.html", posted with method POST.
		out.write("\t<form:form action=\"${pageContext.request.contextPath}/save"); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_23_60 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_23_60); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_get_23_60.setRuntimeParent(null);
			_jettag_jet_get_23_60.setTagInfo(_td_jet_get_23_60);
			_jettag_jet_get_23_60.doStart(context, out);
			_jettag_jet_get_23_60.doEnd();
		}
		{
			RuntimeTagElement _jettag_jet_get_23_96 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_23_96); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_get_23_96.setRuntimeParent(null);
			_jettag_jet_get_23_96.setTagInfo(_td_jet_get_23_96);
			_jettag_jet_get_23_96.doStart(context, out);
			_jettag_jet_get_23_96.doEnd();
		}
		out.write(".html\" "); //$NON-NLS-1$
		out.write(NL);
		// modelAttribute is the lowercase related name, e.g. "item"; the form: tags' path values
		// below are resolved against that model attribute.
		out.write("\t\tmethod=\"POST\" modelAttribute=\""); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_24_33 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_24_33); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_get_24_33.setRuntimeParent(null);
			_jettag_jet_get_24_33.setTagInfo(_td_jet_get_24_33);
			_jettag_jet_get_24_33.doStart(context, out);
			_jettag_jet_get_24_33.doEnd();
		}
		out.write("\">"); //$NON-NLS-1$
		out.write(NL);
		// The table holds one row per displayable related field, followed by the hidden parent-key
		// inputs, all inside the form so they are submitted together.
		out.write("\t\t<table class=\"table\">"); //$NON-NLS-1$
		out.write(NL);
		{
			// Row loop over the related type's fields; unlike the other loops its body runs Java
			// code as well as tags.
			RuntimeTagElement _jettag_jet_iterate_26_4 = context.getTagFactory().createRuntimeTag(jetNamespace, "iterate", "jet:iterate", _td_jet_iterate_26_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_iterate_26_4.setRuntimeParent(null);
			_jettag_jet_iterate_26_4.setTagInfo(_td_jet_iterate_26_4);
			_jettag_jet_iterate_26_4.doStart(context, out);
			while (_jettag_jet_iterate_26_4.okToProcessBody()) {
				// per-field values read by the nested tags ("$displayable")
				context.setVariable("displayable", CrudUtils.isFieldDisplayable((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
				// Also stores CrudUtils' default pattern for the current field under "pattern",
				// replacing the previous field's value on each pass.
				context.setVariable("pattern", CrudUtils.getDefaultPattern((Field)context.getVariable("field")));     //$NON-NLS-1$ //$NON-NLS-2$

				{
					RuntimeTagElement _jettag_jet_if_29_5 = context.getTagFactory().createRuntimeTag(jetNamespace, "if", "jet:if", _td_jet_if_29_5); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					_jettag_jet_if_29_5.setRuntimeParent(_jettag_jet_iterate_26_4);
					_jettag_jet_if_29_5.setTagInfo(_td_jet_if_29_5);
					_jettag_jet_if_29_5.doStart(context, out);
					while (_jettag_jet_if_29_5.okToProcessBody()) {
						out.write("\t\t\t<tr>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t<td class=\"tdLabel\">"); //$NON-NLS-1$
						out.write(NL);
						// Label cell: key is lowercase related name + "." + lowercase field name +
						// ".title", then a colon; field dueDate of Item gives
						// "item.duedate.title".
						out.write("\t\t\t\t<fmt:message key=\""); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_32_23 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_32_23); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_32_23.setRuntimeParent(_jettag_jet_if_29_5);
							_jettag_jet_get_32_23.setTagInfo(_td_jet_get_32_23);
							_jettag_jet_get_32_23.doStart(context, out);
							_jettag_jet_get_32_23.doEnd();
						}
						out.write("."); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_32_74 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_32_74); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_32_74.setRuntimeParent(_jettag_jet_if_29_5);
							_jettag_jet_get_32_74.setTagInfo(_td_jet_get_32_74);
							_jettag_jet_get_32_74.doStart(context, out);
							_jettag_jet_get_32_74.doEnd();
						}
						out.write(".title\"/>:"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t</td>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t<td>"); //$NON-NLS-1$
						out.write(NL);
						{
							// choose's parent is the if, so it runs once per displayable field and
							// picks one editor for it.
							RuntimeTagElement _jettag_jet_choose_35_5 = context.getTagFactory().createRuntimeTag(jetNamespace, "choose", "jet:choose", _td_jet_choose_35_5); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_choose_35_5.setRuntimeParent(_jettag_jet_if_29_5);
							_jettag_jet_choose_35_5.setTagInfo(_td_jet_choose_35_5);
							_jettag_jet_choose_35_5.doStart(context, out);
							// Keeps the writer in use before the choose, because the loop below
							// replaces out with a nested content writer; restoring it after the
							// loop sends the closing cell and row tags to the enclosing output.
							JET2Writer _jettag_jet_choose_35_5_saved_out = out;
							while (_jettag_jet_choose_35_5.okToProcessBody()) {
								// Each pass writes the when and otherwise blocks into a fresh
								// nested writer made from the current one, and
								// handleBodyContent(out) then hands that content back to the
								// choose tag.
								out = out.newNestedContentWriter();
								{
									RuntimeTagElement _jettag_jet_when_36_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "when", "jet:when", _td_jet_when_36_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									_jettag_jet_when_36_6.setRuntimeParent(_jettag_jet_choose_35_5);
									_jettag_jet_when_36_6.setTagInfo(_td_jet_when_36_6);
									_jettag_jet_when_36_6.doStart(context, out);
									// Each when saves and replaces the writer the same way, so its
									// branch text is collected separately before being passed to
									// handleBodyContent.
									JET2Writer _jettag_jet_when_36_6_saved_out = out;
									while (_jettag_jet_when_36_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// LARGETEXT: a form:textarea whose id and path are both
										// the field name, then a script that decorates the element
										// with that same id as a Dojo SimpleTextarea; id and
										// elementId must match or the decoration finds no element.
										out.write("\t\t\t\t\t\t<form:textarea id=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_37_26 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_37_26); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_37_26.setRuntimeParent(_jettag_jet_when_36_6);
											_jettag_jet_get_37_26.setTagInfo(_td_jet_get_37_26);
											_jettag_jet_get_37_26.doStart(context, out);
											_jettag_jet_get_37_26.doEnd();
										}
										out.write("\" path=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_37_67 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_37_67); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_37_67.setRuntimeParent(_jettag_jet_when_36_6);
											_jettag_jet_get_37_67.setTagInfo(_td_jet_get_37_67);
											_jettag_jet_get_37_67.doStart(context, out);
											_jettag_jet_get_37_67.doEnd();
										}
										out.write("\"/>"); //$NON-NLS-1$
										out.write(NL);
										out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_38_102 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_38_102); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_38_102.setRuntimeParent(_jettag_jet_when_36_6);
											_jettag_jet_get_38_102.setTagInfo(_td_jet_get_38_102);
											_jettag_jet_get_38_102.doStart(context, out);
											_jettag_jet_get_38_102.doEnd();
										}
										out.write("\",widgetType : \"dijit.form.SimpleTextarea\",widgetAttrs : {}})); </script>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_36_6.handleBodyContent(out);
									}
									// Restores the choose's writer before doEnd so the next
									// sibling when starts from it rather than from this when's
									// nested writer.
									out = _jettag_jet_when_36_6_saved_out;
									_jettag_jet_when_36_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_when_40_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "when", "jet:when", _td_jet_when_40_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									_jettag_jet_when_40_6.setRuntimeParent(_jettag_jet_choose_35_5);
									_jettag_jet_when_40_6.setTagInfo(_td_jet_when_40_6);
									_jettag_jet_when_40_6.doStart(context, out);
									JET2Writer _jettag_jet_when_40_6_saved_out = out;
									while (_jettag_jet_when_40_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// BOOLEAN: form:checkbox with id and path set to the field
										// name, decorated as a Dojo CheckBox through the matching
										// elementId.
										out.write("\t\t\t\t\t\t<form:checkbox id=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_41_26 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_41_26); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_41_26.setRuntimeParent(_jettag_jet_when_40_6);
											_jettag_jet_get_41_26.setTagInfo(_td_jet_get_41_26);
											_jettag_jet_get_41_26.doStart(context, out);
											_jettag_jet_get_41_26.doEnd();
										}
										out.write("\" path=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_41_67 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_41_67); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_41_67.setRuntimeParent(_jettag_jet_when_40_6);
											_jettag_jet_get_41_67.setTagInfo(_td_jet_get_41_67);
											_jettag_jet_get_41_67.doStart(context, out);
											_jettag_jet_get_41_67.doEnd();
										}
										out.write("\"/>"); //$NON-NLS-1$
										out.write(NL);
										out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_42_102 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_42_102); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_42_102.setRuntimeParent(_jettag_jet_when_40_6);
											_jettag_jet_get_42_102.setTagInfo(_td_jet_get_42_102);
											_jettag_jet_get_42_102.doStart(context, out);
											_jettag_jet_get_42_102.doEnd();
										}
										out.write("\",widgetType : \"dijit.form.CheckBox\",widgetAttrs : {}})); </script>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_40_6.handleBodyContent(out);
									}
									out = _jettag_jet_when_40_6_saved_out;
									_jettag_jet_when_40_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_when_44_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "when", "jet:when", _td_jet_when_44_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									_jettag_jet_when_44_6.setRuntimeParent(_jettag_jet_choose_35_5);
									_jettag_jet_when_44_6.setTagInfo(_td_jet_when_44_6);
									_jettag_jet_when_44_6.doStart(context, out);
									JET2Writer _jettag_jet_when_44_6_saved_out = out;
									while (_jettag_jet_when_44_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// INTEGER: form:input decorated as a NumberTextBox; the
										// prompt key is lowercase related + "." + lowercase field
										// + ".help", e.g. "item.quantity.help", and constraints
										// places:0 limits input to whole numbers.
										out.write("\t\t\t\t\t\t<form:input id=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_45_23 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_45_23); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_45_23.setRuntimeParent(_jettag_jet_when_44_6);
											_jettag_jet_get_45_23.setTagInfo(_td_jet_get_45_23);
											_jettag_jet_get_45_23.doStart(context, out);
											_jettag_jet_get_45_23.doEnd();
										}
										out.write("\" path=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_45_64 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_45_64); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_45_64.setRuntimeParent(_jettag_jet_when_44_6);
											_jettag_jet_get_45_64.setTagInfo(_td_jet_get_45_64);
											_jettag_jet_get_45_64.doStart(context, out);
											_jettag_jet_get_45_64.doEnd();
										}
										out.write("\"/>"); //$NON-NLS-1$
										out.write(NL);
										out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_46_102 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_46_102); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_46_102.setRuntimeParent(_jettag_jet_when_44_6);
											_jettag_jet_get_46_102.setTagInfo(_td_jet_get_46_102);
											_jettag_jet_get_46_102.doStart(context, out);
											_jettag_jet_get_46_102.doEnd();
										}
										out.write("\",widgetType : \"dijit.form.NumberTextBox\",widgetAttrs : {promptMessage: \"<fmt:message key=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_46_226 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_46_226); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_46_226.setRuntimeParent(_jettag_jet_when_44_6);
											_jettag_jet_get_46_226.setTagInfo(_td_jet_get_46_226);
											_jettag_jet_get_46_226.doStart(context, out);
											_jettag_jet_get_46_226.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_46_277 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_46_277); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_46_277.setRuntimeParent(_jettag_jet_when_44_6);
											_jettag_jet_get_46_277.setTagInfo(_td_jet_get_46_277);
											_jettag_jet_get_46_277.doStart(context, out);
											_jettag_jet_get_46_277.doEnd();
										}
										// The escaped quote closes the promptMessage string after
										// the fmt:message tag, so the JSP expands the message
										// inside the JavaScript string literal.
										out.write(".help\"/>\", constraints : {places:0}}})); </script>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_44_6.handleBodyContent(out);
									}
									out = _jettag_jet_when_44_6_saved_out;
									_jettag_jet_when_44_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_when_48_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "when", "jet:when", _td_jet_when_48_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									_jettag_jet_when_48_6.setRuntimeParent(_jettag_jet_choose_35_5);
									_jettag_jet_when_48_6.setTagInfo(_td_jet_when_48_6);
									_jettag_jet_when_48_6.doStart(context, out);
									JET2Writer _jettag_jet_when_48_6_saved_out = out;
									while (_jettag_jet_when_48_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// DECIMAL: same markup as INTEGER but the widget
										// attributes end after promptMessage, with no places
										// constraint.
										out.write("\t\t\t\t\t\t<form:input id=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_49_23 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_49_23); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_49_23.setRuntimeParent(_jettag_jet_when_48_6);
											_jettag_jet_get_49_23.setTagInfo(_td_jet_get_49_23);
											_jettag_jet_get_49_23.doStart(context, out);
											_jettag_jet_get_49_23.doEnd();
										}
										out.write("\" path=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_49_64 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_49_64); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_49_64.setRuntimeParent(_jettag_jet_when_48_6);
											_jettag_jet_get_49_64.setTagInfo(_td_jet_get_49_64);
											_jettag_jet_get_49_64.doStart(context, out);
											_jettag_jet_get_49_64.doEnd();
										}
										out.write("\"/>"); //$NON-NLS-1$
										out.write(NL);
										out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_50_102 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_50_102); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_50_102.setRuntimeParent(_jettag_jet_when_48_6);
											_jettag_jet_get_50_102.setTagInfo(_td_jet_get_50_102);
											_jettag_jet_get_50_102.doStart(context, out);
											_jettag_jet_get_50_102.doEnd();
										}
										out.write("\",widgetType : \"dijit.form.NumberTextBox\",widgetAttrs : {promptMessage: \"<fmt:message key=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_50_226 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_50_226); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_50_226.setRuntimeParent(_jettag_jet_when_48_6);
											_jettag_jet_get_50_226.setTagInfo(_td_jet_get_50_226);
											_jettag_jet_get_50_226.doStart(context, out);
											_jettag_jet_get_50_226.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_50_277 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_50_277); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_50_277.setRuntimeParent(_jettag_jet_when_48_6);
											_jettag_jet_get_50_277.setTagInfo(_td_jet_get_50_277);
											_jettag_jet_get_50_277.doStart(context, out);
											_jettag_jet_get_50_277.doEnd();
										}
										out.write(".help\"/>\"}})); </script>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_48_6.handleBodyContent(out);
									}
									out = _jettag_jet_when_48_6_saved_out;
									_jettag_jet_when_48_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_when_52_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "when", "jet:when", _td_jet_when_52_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									_jettag_jet_when_52_6.setRuntimeParent(_jettag_jet_choose_35_5);
									_jettag_jet_when_52_6.setTagInfo(_td_jet_when_52_6);
									_jettag_jet_when_52_6.doStart(context, out);
									JET2Writer _jettag_jet_when_52_6_saved_out = out;
									while (_jettag_jet_when_52_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// DATE: a plain input with id and name set to the field
										// name, not a form:input, so its value comes from the
										// fmt:formatDate below rather than form binding.
										out.write("\t\t\t\t\t\t<input id=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_53_18 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_53_18); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_53_18.setRuntimeParent(_jettag_jet_when_52_6);
											_jettag_jet_get_53_18.setTagInfo(_td_jet_get_53_18);
											_jettag_jet_get_53_18.doStart(context, out);
											_jettag_jet_get_53_18.doEnd();
										}
										out.write("\" name=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_53_59 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_53_59); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_53_59.setRuntimeParent(_jettag_jet_when_52_6);
											_jettag_jet_get_53_59.setTagInfo(_td_jet_get_53_59);
											_jettag_jet_get_53_59.doStart(context, out);
											_jettag_jet_get_53_59.doEnd();
										}
										// Value is fmt:formatDate of "${" + lowercase related +
										// "." + field name + ".time}"; the field name keeps its
										// case here, so dueDate of Item gives
										// ${item.dueDate.time}.
										out.write("\" type=\"text\" value=\"<fmt:formatDate value=\"${"); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_53_138 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_53_138); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_53_138.setRuntimeParent(_jettag_jet_when_52_6);
											_jettag_jet_get_53_138.setTagInfo(_td_jet_get_53_138);
											_jettag_jet_get_53_138.doStart(context, out);
											_jettag_jet_get_53_138.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_53_187 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_53_187); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_53_187.setRuntimeParent(_jettag_jet_when_52_6);
											_jettag_jet_get_53_187.setTagInfo(_td_jet_get_53_187);
											_jettag_jet_get_53_187.doStart(context, out);
											_jettag_jet_get_53_187.doEnd();
										}
										out.write(".time}\" pattern=\"MM/dd/yyyy\"/>\"/>"); //$NON-NLS-1$
										out.write(NL);
										out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_54_102 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_54_102); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_54_102.setRuntimeParent(_jettag_jet_when_52_6);
											_jettag_jet_get_54_102.setTagInfo(_td_jet_get_54_102);
											_jettag_jet_get_54_102.doStart(context, out);
											_jettag_jet_get_54_102.doEnd();
										}
										// DateTextBox's datePattern matches the MM/dd/yyyy used by
										// formatDate above, so the widget reads the value it was
										// filled with.
										out.write("\",widgetType : \"dijit.form.DateTextBox\",widgetAttrs : {datePattern : \"MM/dd/yyyy\"}})); </script>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_52_6.handleBodyContent(out);
									}
									out = _jettag_jet_when_52_6_saved_out;
									_jettag_jet_when_52_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_when_56_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "when", "jet:when", _td_jet_when_56_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									_jettag_jet_when_56_6.setRuntimeParent(_jettag_jet_choose_35_5);
									_jettag_jet_when_56_6.setTagInfo(_td_jet_when_56_6);
									_jettag_jet_when_56_6.doStart(context, out);
									JET2Writer _jettag_jet_when_56_6_saved_out = out;
									while (_jettag_jet_when_56_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// DATETIME: same input as DATE but formatted "MM/dd/yyyy
										// h:mm a", e.g. a date and a 12-hour time with AM or PM.
										out.write("\t\t\t\t\t\t<input id=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_57_18 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_57_18); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_57_18.setRuntimeParent(_jettag_jet_when_56_6);
											_jettag_jet_get_57_18.setTagInfo(_td_jet_get_57_18);
											_jettag_jet_get_57_18.doStart(context, out);
											_jettag_jet_get_57_18.doEnd();
										}
										out.write("\" name=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_57_59 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_57_59); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_57_59.setRuntimeParent(_jettag_jet_when_56_6);
											_jettag_jet_get_57_59.setTagInfo(_td_jet_get_57_59);
											_jettag_jet_get_57_59.doStart(context, out);
											_jettag_jet_get_57_59.doEnd();
										}
										out.write("\" type=\"text\" value=\"<fmt:formatDate value=\"${"); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_57_138 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_57_138); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_57_138.setRuntimeParent(_jettag_jet_when_56_6);
											_jettag_jet_get_57_138.setTagInfo(_td_jet_get_57_138);
											_jettag_jet_get_57_138.doStart(context, out);
											_jettag_jet_get_57_138.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_57_187 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_57_187); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_57_187.setRuntimeParent(_jettag_jet_when_56_6);
											_jettag_jet_get_57_187.setTagInfo(_td_jet_get_57_187);
											_jettag_jet_get_57_187.doStart(context, out);
											_jettag_jet_get_57_187.doEnd();
										}
										out.write(".time}\" pattern=\"MM/dd/yyyy h:mm a\"/>\"/>"); //$NON-NLS-1$
										out.write(NL);
										out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_58_102 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_58_102); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_58_102.setRuntimeParent(_jettag_jet_when_56_6);
											_jettag_jet_get_58_102.setTagInfo(_td_jet_get_58_102);
											_jettag_jet_get_58_102.doStart(context, out);
											_jettag_jet_get_58_102.doEnd();
										}
										// Decorated as a ValidationTextBox whose prompt is the
										// fixed key navigation.dateTime.title rather than a
										// per-field help key.
										out.write("\",widgetType : \"dijit.form.ValidationTextBox\",widgetAttrs : {promptMessage: \"<fmt:message key=\"navigation.dateTime.title\"/>\"}})); </script>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_56_6.handleBodyContent(out);
									}
									out = _jettag_jet_when_56_6_saved_out;
									_jettag_jet_when_56_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_when_60_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "when", "jet:when", _td_jet_when_60_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									_jettag_jet_when_60_6.setRuntimeParent(_jettag_jet_choose_35_5);
									_jettag_jet_when_60_6.setTagInfo(_td_jet_when_60_6);
									_jettag_jet_when_60_6.doStart(context, out);
									JET2Writer _jettag_jet_when_60_6_saved_out = out;
									while (_jettag_jet_when_60_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// TIME: formatted with type time and timeStyle short;
										// unlike the other branches no decoration script follows
										// the input.
										out.write("\t\t\t\t\t\t<input id=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_61_18 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_61_18); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_61_18.setRuntimeParent(_jettag_jet_when_60_6);
											_jettag_jet_get_61_18.setTagInfo(_td_jet_get_61_18);
											_jettag_jet_get_61_18.doStart(context, out);
											_jettag_jet_get_61_18.doEnd();
										}
										out.write("\" name=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_61_59 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_61_59); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_61_59.setRuntimeParent(_jettag_jet_when_60_6);
											_jettag_jet_get_61_59.setTagInfo(_td_jet_get_61_59);
											_jettag_jet_get_61_59.doStart(context, out);
											_jettag_jet_get_61_59.doEnd();
										}
										out.write("\" type=\"text\" value=\"<fmt:formatDate value=\"${"); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_61_138 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_61_138); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_61_138.setRuntimeParent(_jettag_jet_when_60_6);
											_jettag_jet_get_61_138.setTagInfo(_td_jet_get_61_138);
											_jettag_jet_get_61_138.doStart(context, out);
											_jettag_jet_get_61_138.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_61_190 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_61_190); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_61_190.setRuntimeParent(_jettag_jet_when_60_6);
											_jettag_jet_get_61_190.setTagInfo(_td_jet_get_61_190);
											_jettag_jet_get_61_190.doStart(context, out);
											_jettag_jet_get_61_190.doEnd();
										}
										out.write(".time}\" timeStyle=\"short\" type=\"time\" />\"/>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_60_6.handleBodyContent(out);
									}
									out = _jettag_jet_when_60_6_saved_out;
									_jettag_jet_when_60_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_otherwise_63_6 = context.getTagFactory().createRuntimeTag(jetNamespace, "otherwise", "jet:otherwise", _td_jet_otherwise_63_6); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									_jettag_jet_otherwise_63_6.setRuntimeParent(_jettag_jet_choose_35_5);
									_jettag_jet_otherwise_63_6.setTagInfo(_td_jet_otherwise_63_6);
									_jettag_jet_otherwise_63_6.doStart(context, out);
									JET2Writer _jettag_jet_otherwise_63_6_saved_out = out;
									while (_jettag_jet_otherwise_63_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// Fallback editor: form:input decorated as a
										// ValidationTextBox with the per-field help prompt, as
										// used for any type not matched above.
										out.write("\t\t\t\t\t\t<form:input id=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_64_23 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_64_23); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_64_23.setRuntimeParent(_jettag_jet_otherwise_63_6);
											_jettag_jet_get_64_23.setTagInfo(_td_jet_get_64_23);
											_jettag_jet_get_64_23.doStart(context, out);
											_jettag_jet_get_64_23.doEnd();
										}
										out.write("\" path=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_64_64 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_64_64); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_64_64.setRuntimeParent(_jettag_jet_otherwise_63_6);
											_jettag_jet_get_64_64.setTagInfo(_td_jet_get_64_64);
											_jettag_jet_get_64_64.doStart(context, out);
											_jettag_jet_get_64_64.doEnd();
										}
										out.write("\"/>"); //$NON-NLS-1$
										out.write(NL);
										out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_65_102 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_65_102); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_65_102.setRuntimeParent(_jettag_jet_otherwise_63_6);
											_jettag_jet_get_65_102.setTagInfo(_td_jet_get_65_102);
											_jettag_jet_get_65_102.doStart(context, out);
											_jettag_jet_get_65_102.doEnd();
										}
										out.write("\",widgetType : \"dijit.form.ValidationTextBox\",widgetAttrs : {promptMessage: \"<fmt:message key=\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_65_230 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_65_230); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_65_230.setRuntimeParent(_jettag_jet_otherwise_63_6);
											_jettag_jet_get_65_230.setTagInfo(_td_jet_get_65_230);
											_jettag_jet_get_65_230.doStart(context, out);
											_jettag_jet_get_65_230.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_65_281 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_65_281); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_get_65_281.setRuntimeParent(_jettag_jet_otherwise_63_6);
											_jettag_jet_get_65_281.setTagInfo(_td_jet_get_65_281);
											_jettag_jet_get_65_281.doStart(context, out);
											_jettag_jet_get_65_281.doEnd();
										}
										// The promptMessage string is closed before the if, so ",
										// required : true" lands inside widgetAttrs, e.g.
										// {promptMessage: "...", required : true}; the following
										// "}}));" closes widgetAttrs, the decoration object and
										// the calls.
										out.write(".help\"/>\""); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_if_65_335 = context.getTagFactory().createRuntimeTag(jetNamespace, "if", "jet:if", _td_jet_if_65_335); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											_jettag_jet_if_65_335.setRuntimeParent(_jettag_jet_otherwise_63_6);
											_jettag_jet_if_65_335.setTagInfo(_td_jet_if_65_335);
											_jettag_jet_if_65_335.doStart(context, out);
											while (_jettag_jet_if_65_335.okToProcessBody()) {
												out.write(", required : true"); //$NON-NLS-1$
												_jettag_jet_if_65_335.handleBodyContent(out);
											}
											_jettag_jet_if_65_335.doEnd();
										}
										out.write("}})); </script>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_otherwise_63_6.handleBodyContent(out);
									}
									out = _jettag_jet_otherwise_63_6_saved_out;
									_jettag_jet_otherwise_63_6.doEnd();
								}
								// Hands the choose tag the content written during this pass.
								_jettag_jet_choose_35_5.handleBodyContent(out);
							}
							// Puts back the writer from before the choose, so the cell and row
							// closing tags are written to the enclosing stream.
							out = _jettag_jet_choose_35_5_saved_out;
							_jettag_jet_choose_35_5.doEnd();
						}
						out.write("\t\t\t</td>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t</tr>"); //$NON-NLS-1$
						out.write(NL);
						_jettag_jet_if_29_5.handleBodyContent(out);
					}
					_jettag_jet_if_29_5.doEnd();
				}
				_jettag_jet_iterate_26_4.handleBodyContent(out);
			}
			_jettag_jet_iterate_26_4.doEnd();
		}
		{
			// Parent-key pass: for each primary key of the parent, writes a hidden input named
			// lowercase parent + "_" + field name, valued with the EL of the same name, so the key
			// posts with the form; Order's "id" gives name "order_id" and value "${order_id}".
			RuntimeTagElement _jettag_jet_iterate_72_4 = context.getTagFactory().createRuntimeTag(jetNamespace, "iterate", "jet:iterate", _td_jet_iterate_72_4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			_jettag_jet_iterate_72_4.setRuntimeParent(null);
			_jettag_jet_iterate_72_4.setTagInfo(_td_jet_iterate_72_4);
			_jettag_jet_iterate_72_4.doStart(context, out);
			while (_jettag_jet_iterate_72_4.okToProcessBody()) {
				{
					RuntimeTagElement _jettag_jet_if_73_5 = context.getTagFactory().createRuntimeTag(jetNamespace, "if", "jet:if", _td_jet_if_73_5); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					_jettag_jet_if_73_5.setRuntimeParent(_jettag_jet_iterate_72_4);
					_jettag_jet_if_73_5.setTagInfo(_td_jet_if_73_5);
					_jettag_jet_if_73_5.doStart(context, out);
					while (_jettag_jet_if_73_5.okToProcessBody()) {
						// Hidden inputs are written after the rows but before the closing table
						// tag, so they stay inside the form.
						out.write("\t\t\t\t\t<INPUT TYPE=HIDDEN NAME=\""); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_74_31 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_74_31); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_74_31.setRuntimeParent(_jettag_jet_if_73_5);
							_jettag_jet_get_74_31.setTagInfo(_td_jet_get_74_31);
							_jettag_jet_get_74_31.doStart(context, out);
							_jettag_jet_get_74_31.doEnd();
						}
						out.write("_"); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_74_79 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_74_79); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_74_79.setRuntimeParent(_jettag_jet_if_73_5);
							_jettag_jet_get_74_79.setTagInfo(_td_jet_get_74_79);
							_jettag_jet_get_74_79.doStart(context, out);
							_jettag_jet_get_74_79.doEnd();
						}
						out.write("\" value=\"${"); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_74_123 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_74_123); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_74_123.setRuntimeParent(_jettag_jet_if_73_5);
							_jettag_jet_get_74_123.setTagInfo(_td_jet_get_74_123);
							_jettag_jet_get_74_123.doStart(context, out);
							_jettag_jet_get_74_123.doEnd();
						}
						out.write("_"); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_74_171 = context.getTagFactory().createRuntimeTag(jetNamespace, "get", "jet:get", _td_jet_get_74_171); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							_jettag_jet_get_74_171.setRuntimeParent(_jettag_jet_if_73_5);
							_jettag_jet_get_74_171.setTagInfo(_td_jet_get_74_171);
							_jettag_jet_get_74_171.doStart(context, out);
							_jettag_jet_get_74_171.doEnd();
						}
						out.write("}\">"); //$NON-NLS-1$
						out.write(NL);
						_jettag_jet_if_73_5.handleBodyContent(out);
					}
					_jettag_jet_if_73_5.doEnd();
				}
				_jettag_jet_iterate_72_4.handleBodyContent(out);
			}
			_jettag_jet_iterate_72_4.doEnd();
		}
		// Writes a tab-indented line, then closes the table once both loops have finished.
		out.write("\t\t\t"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t\t</table>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t\t<p>"); //$NON-NLS-1$
		out.write(NL);
		// Submit button with id "save", labelled from the bundle key navigation.save.
		out.write("\t\t\t<input class=\"button\" id=\"save\" type=\"submit\" value=\"<fmt:message key=\"navigation.save\"/>\"/>"); //$NON-NLS-1$
		out.write(NL);
		// ValidateAllDecoration is bound to elementId 'save' on click, so it must match the
		// button's id above; it covers the decorated widgets, including fields marked required :
		// true.
		out.write("\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ValidateAllDecoration({elementId:'save', event:'onclick'}));</script>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t\t</p>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t</form:form>"); //$NON-NLS-1$
		out.write(NL);
		out.write("</body>"); //$NON-NLS-1$
		out.write(NL);
		// No NL follows the closing html tag, so the page ends without a trailing line separator.
		out.write("</html>"); //$NON-NLS-1$
	}

}
