/*
 * Writes a JSP edit page for one data type, taking the type's name and field list from the JET
 * variable $dataType, which the caller must bind before calling generate. The page has three
 * parts: two conditional back links whose conditions and query strings come from the primary-key
 * fields, a Spring form:form that posts to save<Name>.html, and one table row per displayable
 * field with an input widget chosen by the field's data type. The static TagInfo constants
 * describe each JET control tag: its name, its attributes and its XPath expressions. generate
 * creates a runtime tag from each one in a fixed order, and the order of creation is the order of
 * the output text. Context variables carry state between tags: $keyCount counts primary keys
 * already written, $field is the current loop node, and $displayable and $pattern are set per
 * field from CrudUtils.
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
 * Has no instance fields, so a call to generate changes only its writer and the JET2Context
 * variables $keyCount, $field, $displayable and $pattern. Anything that must persist between calls
 * has to live in the context, not in this object.
 */
public class CrudEditTemplate implements JET2Template {
	/**
	 * Namespace key that the tag factory uses to resolve every control tag here (get, setVariable,
	 * iterate, if, choose, when, otherwise). All createRuntimeTag calls pass it with the tag's
	 * local and qualified names.
	 */
	private static final String JET_NS = "org.eclipse.jet.controlTags"; //$NON-NLS-1$
	/**
	 * Separator written after each emitted line. It is read from the JVM running the generator, so
	 * the line endings in the produced JSP depend on that platform rather than on the target
	 * server.
	 */
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$
	private static final TagInfo tagInfoGet13_13 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			13,
			13,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$dataType/@name" //$NON-NLS-1$
			});
	/**
	 * Lower-cases the type name for the resource bundle basename; for a type named Person the
	 * directive becomes basename="bundles.person-resources".
	 */
	private static final TagInfo tagInfoGet16_34 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			16,
			34,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	/**
	 * Resets the primary-key counter before the first condition is built. The select value "0" is
	 * an XPath number, so the later "$keyCount > 0" comparison is numeric.
	 */
	private static final TagInfo tagInfoSetVariable18_2 = new TagInfo(
			"jet:setVariable", //$NON-NLS-1$
			18,
			2,
			new String[] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String[] {
					"0", //$NON-NLS-1$
					"keyCount" //$NON-NLS-1$
			});
	/**
	 * Visits each node under $dataType/fields in document order and binds it to $field for the
	 * nested tags. When there are no fields the body never runs.
	 */
	private static final TagInfo tagInfoIterate19_16 = new TagInfo(
			"jet:iterate", //$NON-NLS-1$
			19,
			16,
			new String[] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String[] {
					"$dataType/fields", //$NON-NLS-1$
					"field" //$NON-NLS-1$
			});
	/**
	 * Only fields whose primaryKey attribute equals the string 'true' contribute to the back-link
	 * condition. Any other value, or a missing attribute, leaves the field out.
	 */
	private static final TagInfo tagInfoIf19_67 = new TagInfo(
			"jet:if", //$NON-NLS-1$
			19,
			67,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/@primaryKey = 'true'" //$NON-NLS-1$
			});
	/**
	 * Guards the " || " separator so that it is written before every key except the first; the
	 * counter is still 0 when the first key is reached.
	 */
	private static final TagInfo tagInfoIf19_110 = new TagInfo(
			"jet:if", //$NON-NLS-1$
			19,
			110,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$keyCount > 0" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet19_152 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			19,
			152,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet19_200 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			19,
			200,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	/**
	 * Advances the counter after each key's comparison is written. For keys id and code the first
	 * pass writes no separator and sets keyCount to 1, and the second pass writes " || " before
	 * its comparison and sets keyCount to 2.
	 */
	private static final TagInfo tagInfoSetVariable19_241 = new TagInfo(
			"jet:setVariable", //$NON-NLS-1$
			19,
			241,
			new String[] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String[] {
					"$keyCount+1", //$NON-NLS-1$
					"keyCount" //$NON-NLS-1$
			});
	/**
	 * Uses the type name without lower-casing, so the link path for Person is select Person
	 * followed by .html (selectPerson.html), while EL object references elsewhere use the
	 * lower-case form.
	 */
	private static final TagInfo tagInfoGet20_68 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			20,
			68,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$dataType/@name" //$NON-NLS-1$
			});
	/**
	 * A separate pass over the same fields, this time building the query string of the select link
	 * rather than the EL condition.
	 */
	private static final TagInfo tagInfoIterate20_110 = new TagInfo(
			"jet:iterate", //$NON-NLS-1$
			20,
			110,
			new String[] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String[] {
					"$dataType/fields", //$NON-NLS-1$
					"field" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoIf20_161 = new TagInfo(
			"jet:if", //$NON-NLS-1$
			20,
			161,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/@primaryKey = 'true'" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet20_204 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			20,
			204,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet20_240 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			20,
			240,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet20_288 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			20,
			288,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	/**
	 * Resets the counter again, because the first condition leaves it at the number of primary
	 * keys. Without this reset, a type with two keys would start the second condition with " && ",
	 * giving test='${ && person.id == null ...}'.
	 */
	private static final TagInfo tagInfoSetVariable22_2 = new TagInfo(
			"jet:setVariable", //$NON-NLS-1$
			22,
			2,
			new String[] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String[] {
					"0", //$NON-NLS-1$
					"keyCount" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoIterate23_16 = new TagInfo(
			"jet:iterate", //$NON-NLS-1$
			23,
			16,
			new String[] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String[] {
					"$dataType/fields", //$NON-NLS-1$
					"field" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoIf23_67 = new TagInfo(
			"jet:if", //$NON-NLS-1$
			23,
			67,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/@primaryKey = 'true'" //$NON-NLS-1$
			});
	/**
	 * Same separator guard as in the first condition, but it joins the null checks with " && ".
	 */
	private static final TagInfo tagInfoIf23_110 = new TagInfo(
			"jet:if", //$NON-NLS-1$
			23,
			110,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$keyCount > 0" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet23_152 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			23,
			152,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet23_200 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			23,
			200,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoSetVariable23_241 = new TagInfo(
			"jet:setVariable", //$NON-NLS-1$
			23,
			241,
			new String[] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String[] {
					"$keyCount+1", //$NON-NLS-1$
					"keyCount" //$NON-NLS-1$
			});
	/**
	 * The index link also uses the type name as written, giving indexPerson.html for Person.
	 */
	private static final TagInfo tagInfoGet24_67 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			24,
			67,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$dataType/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet28_23 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			28,
			23,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet29_59 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			29,
			59,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$dataType/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet30_32 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			30,
			32,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	/**
	 * Main field loop that builds the form table. It binds $field to each field node, and the Java
	 * code inside reads the same variable back through context.getVariable("field").
	 */
	private static final TagInfo tagInfoIterate32_3 = new TagInfo(
			"jet:iterate", //$NON-NLS-1$
			32,
			3,
			new String[] {
					"select", //$NON-NLS-1$
					"var" //$NON-NLS-1$
			},
			new String[] {
					"$dataType/fields", //$NON-NLS-1$
					"field" //$NON-NLS-1$
			});
	/**
	 * $displayable is not part of the model. The iterate body sets it from CrudUtils before this
	 * test runs, so the value always belongs to the current field.
	 */
	private static final TagInfo tagInfoIf35_4 = new TagInfo(
			"jet:if", //$NON-NLS-1$
			35,
			4,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$displayable" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet38_23 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			38,
			23,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet38_71 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			38,
			71,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($field/@name)" //$NON-NLS-1$
			});
	/**
	 * Has no attributes of its own. Selection happens through its when children in the order they
	 * are created, and the otherwise child runs only if no when matched.
	 */
	private static final TagInfo tagInfoChoose41_5 = new TagInfo(
			"jet:choose", //$NON-NLS-1$
			41,
			5,
			new String[] {},
			new String[] {});
	/**
	 * Each when compares the type attribute of the field's dataType child with a fixed upper-case
	 * string. A type not listed among the whens falls through to the otherwise branch.
	 */
	private static final TagInfo tagInfoWhen42_6 = new TagInfo(
			"jet:when", //$NON-NLS-1$
			42,
			6,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/dataType/@type = 'LARGETEXT'" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet43_26 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			43,
			26,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet43_67 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			43,
			67,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet44_102 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			44,
			102,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoWhen46_6 = new TagInfo(
			"jet:when", //$NON-NLS-1$
			46,
			6,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/dataType/@type = 'BOOLEAN'" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet47_26 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			47,
			26,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet47_67 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			47,
			67,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet48_102 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			48,
			102,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	/**
	 * INTEGER and DECIMAL both render a NumberTextBox. Only INTEGER adds the places:0 constraint
	 * that rejects fractional input.
	 */
	private static final TagInfo tagInfoWhen50_6 = new TagInfo(
			"jet:when", //$NON-NLS-1$
			50,
			6,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/dataType/@type = 'INTEGER'" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet51_23 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			51,
			23,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet51_64 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			51,
			64,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet52_102 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			52,
			102,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet52_226 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			52,
			226,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet52_274 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			52,
			274,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($field/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoWhen54_6 = new TagInfo(
			"jet:when", //$NON-NLS-1$
			54,
			6,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/dataType/@type = 'DECIMAL'" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet55_23 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			55,
			23,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet55_64 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			55,
			64,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet56_102 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			56,
			102,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet56_226 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			56,
			226,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet56_274 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			56,
			274,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($field/@name)" //$NON-NLS-1$
			});
	/**
	 * DATE, TIME and DATETIME fields are rendered as plain HTML inputs with a formatted value
	 * rather than as form:input tags.
	 */
	private static final TagInfo tagInfoWhen58_6 = new TagInfo(
			"jet:when", //$NON-NLS-1$
			58,
			6,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/dataType/@type = 'DATE'" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet59_18 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			59,
			18,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet59_59 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			59,
			59,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet59_138 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			59,
			138,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet59_187 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			59,
			187,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet60_102 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			60,
			102,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoWhen62_6 = new TagInfo(
			"jet:when", //$NON-NLS-1$
			62,
			6,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/dataType/@type = 'TIME'" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet63_18 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			63,
			18,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet63_59 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			63,
			59,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet63_138 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			63,
			138,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet63_187 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			63,
			187,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoWhen65_6 = new TagInfo(
			"jet:when", //$NON-NLS-1$
			65,
			6,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"$field/dataType/@type = 'DATETIME'" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet66_18 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			66,
			18,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet66_59 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			66,
			59,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet66_138 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			66,
			138,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet66_187 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			66,
			187,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet67_102 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			67,
			102,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	/**
	 * Fallback for every other field type: a validated text box whose required flag depends on
	 * whether the field is a primary key.
	 */
	private static final TagInfo tagInfoOtherwise69_6 = new TagInfo(
			"jet:otherwise", //$NON-NLS-1$
			69,
			6,
			new String[] {},
			new String[] {});
	private static final TagInfo tagInfoGet70_23 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			70,
			23,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet70_64 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			70,
			64,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet71_102 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			71,
			102,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"$field/@name" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet71_230 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			71,
			230,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($dataType/@name)" //$NON-NLS-1$
			});
	private static final TagInfo tagInfoGet71_278 = new TagInfo(
			"jet:get", //$NON-NLS-1$
			71,
			278,
			new String[] {
					"select" //$NON-NLS-1$
			},
			new String[] {
					"lower-case($field/@name)" //$NON-NLS-1$
			});
	/**
	 * Applies string() to primaryKey before comparing, whereas the key tests in the back-link
	 * conditions compare the attribute directly. Both forms match a primaryKey of exactly 'true'.
	 */
	private static final TagInfo tagInfoIf71_332 = new TagInfo(
			"jet:if", //$NON-NLS-1$
			71,
			332,
			new String[] {
					"test" //$NON-NLS-1$
			},
			new String[] {
					"string($field/@primaryKey) = 'true'" //$NON-NLS-1$
			});
	
	/**
	 * Writes the whole page in one pass, in output order. Every text fragment and tag runs exactly
	 * where its output belongs, so moving a block moves its text in the JSP. Precondition:
	 * $dataType is bound in the context to a node with a name attribute and fields children. The
	 * out parameter is reassigned inside the choose block and restored afterwards.
	 */
	public void generate(
			final JET2Context context,
			JET2Writer out) {
		// Keeps the writer the caller passed in. Literal text outside the choose block goes
		// through this reference, and the code relies on out being equal to it again before each
		// of those writes and each handleBodyContent(out) call at that level.
		final JET2Writer out_saved_3 = out;
		// Fixes the page encoding and the content type to ISO-8859-1 and turns EL evaluation on,
		// so the ${...} expressions written below are evaluated by the JSP engine.
		out_saved_3.write("<%@page language=\"java\" isELIgnored=\"false\" contentType=\"text/html; charset=ISO-8859-1\" pageEncoding=\"ISO-8859-1\"%>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// Includes the shared decorator file at translation time; the emitted page itself declares
		// no taglib prefixes before it uses c:, fmt: and form:.
		out_saved_3.write("<jsp:directive.include file=\"/WEB-INF/sitemesh-decorators/include.jsp\"/>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("<html>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("<head>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("<title>Edit "); //$NON-NLS-1$
		// Standard lifecycle followed by every tag here: create it from the factory, set its
		// runtime parent (null at top level, otherwise the enclosing tag), attach its TagInfo,
		// call doStart, then call doEnd. For Person the title becomes "Edit Person".
		final RuntimeTagElement tagGet13_13 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet13_13); //$NON-NLS-1$ //$NON-NLS-2$
		tagGet13_13.setRuntimeParent(null);
		tagGet13_13.setTagInfo(tagInfoGet13_13);
		tagGet13_13.doStart(context, out);
		tagGet13_13.doEnd();
		out_saved_3.write("</title>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("</head>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("<body>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// Sets the request's default message bundle so the later fmt:message keys
		// (navigation.back, person.title, and so on) are resolved against bundles.<lower-case
		// name>-resources.
		out_saved_3.write("<fmt:setBundle basename=\"bundles."); //$NON-NLS-1$
		final RuntimeTagElement tagGet16_34 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet16_34); //$NON-NLS-1$ //$NON-NLS-2$
		tagGet16_34.setRuntimeParent(null);
		tagGet16_34.setTagInfo(tagInfoGet16_34);
		tagGet16_34.doStart(context, out);
		tagGet16_34.doEnd();
		out_saved_3.write("-resources\"/>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("<p>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// Must run before the first condition loop, because the separator guard reads keyCount on
		// the very first key.
		final RuntimeTagElement tagSetVariable18_2 = context.getTagFactory().createRuntimeTag(JET_NS, "setVariable", "jet:setVariable", tagInfoSetVariable18_2); //$NON-NLS-1$ //$NON-NLS-2$
		tagSetVariable18_2.setRuntimeParent(null);
		tagSetVariable18_2.setTagInfo(tagInfoSetVariable18_2);
		tagSetVariable18_2.doStart(context, out);
		tagSetVariable18_2.doEnd();
		// Starts a JSTL test that is true when any primary key of the model object is non-null.
		// For Person with keys id and code the finished attribute is test='${person.id != null ||
		// person.code != null}'.
		out_saved_3.write("\t<c:if test='${"); //$NON-NLS-1$
		final RuntimeTagElement tagIterate19_16 = context.getTagFactory().createRuntimeTag(JET_NS, "iterate", "jet:iterate", tagInfoIterate19_16); //$NON-NLS-1$ //$NON-NLS-2$
		tagIterate19_16.setRuntimeParent(null);
		tagIterate19_16.setTagInfo(tagInfoIterate19_16);
		tagIterate19_16.doStart(context, out);
		// okToProcessBody together with handleBodyContent makes the body run once per node for
		// iterate, and once or not at all for if, depending on the test.
		while (tagIterate19_16.okToProcessBody()){
			final RuntimeTagElement tagIf19_67 = context.getTagFactory().createRuntimeTag(JET_NS, "if", "jet:if", tagInfoIf19_67); //$NON-NLS-1$ //$NON-NLS-2$
			tagIf19_67.setRuntimeParent(tagIterate19_16);
			tagIf19_67.setTagInfo(tagInfoIf19_67);
			tagIf19_67.doStart(context, out);
			while (tagIf19_67.okToProcessBody()){
				// The inner if has the outer if as its parent, and both write straight to the
				// top-level writer because no nested writer is opened here.
				final RuntimeTagElement tagIf19_110 = context.getTagFactory().createRuntimeTag(JET_NS, "if", "jet:if", tagInfoIf19_110); //$NON-NLS-1$ //$NON-NLS-2$
				tagIf19_110.setRuntimeParent(tagIf19_67);
				tagIf19_110.setTagInfo(tagInfoIf19_110);
				tagIf19_110.doStart(context, out);
				while (tagIf19_110.okToProcessBody()){
					// Written only from the second key on, because the guard tests keyCount before
					// it is incremented below.
					out_saved_3.write(" || "); //$NON-NLS-1$
					tagIf19_110.handleBodyContent(out);
				}
				tagIf19_110.doEnd();
				final RuntimeTagElement tagGet19_152 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet19_152); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet19_152.setRuntimeParent(tagIf19_67);
				tagGet19_152.setTagInfo(tagInfoGet19_152);
				tagGet19_152.doStart(context, out);
				tagGet19_152.doEnd();
				out_saved_3.write("."); //$NON-NLS-1$
				// The property reference uses the field name as written (person.id), so it must
				// match the bean property name in the target code.
				final RuntimeTagElement tagGet19_200 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet19_200); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet19_200.setRuntimeParent(tagIf19_67);
				tagGet19_200.setTagInfo(tagInfoGet19_200);
				tagGet19_200.doStart(context, out);
				tagGet19_200.doEnd();
				out_saved_3.write(" != null"); //$NON-NLS-1$
				// Placed after the comparison text so that the separator for the next key sees the
				// updated count. If it came before the guard, the first key would also get " || ".
				final RuntimeTagElement tagSetVariable19_241 = context.getTagFactory().createRuntimeTag(JET_NS, "setVariable", "jet:setVariable", tagInfoSetVariable19_241); //$NON-NLS-1$ //$NON-NLS-2$
				tagSetVariable19_241.setRuntimeParent(tagIf19_67);
				tagSetVariable19_241.setTagInfo(tagInfoSetVariable19_241);
				tagSetVariable19_241.doStart(context, out);
				tagSetVariable19_241.doEnd();
				tagIf19_67.handleBodyContent(out);
			}
			tagIf19_67.doEnd();
			tagIterate19_16.handleBodyContent(out);
		}
		tagIterate19_16.doEnd();
		// Closes the EL expression and the c:if opening tag. The link that follows appears only
		// when the test holds.
		out_saved_3.write("}'>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// Link back to the single-record view. The URL is built from the servlet context path, so
		// the page works under any deployment prefix.
		out_saved_3.write("\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/select"); //$NON-NLS-1$
		final RuntimeTagElement tagGet20_68 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet20_68); //$NON-NLS-1$ //$NON-NLS-2$
		tagGet20_68.setRuntimeParent(null);
		tagGet20_68.setTagInfo(tagInfoGet20_68);
		tagGet20_68.doStart(context, out);
		tagGet20_68.doEnd();
		out_saved_3.write(".html?"); //$NON-NLS-1$
		// Appends one name=value pair per primary key, each ending in "&". For keys id and code
		// the query becomes ?id=${person.id}&code=${person.code}& with a trailing ampersand; with
		// no keys only "?" remains.
		final RuntimeTagElement tagIterate20_110 = context.getTagFactory().createRuntimeTag(JET_NS, "iterate", "jet:iterate", tagInfoIterate20_110); //$NON-NLS-1$ //$NON-NLS-2$
		tagIterate20_110.setRuntimeParent(null);
		tagIterate20_110.setTagInfo(tagInfoIterate20_110);
		tagIterate20_110.doStart(context, out);
		while (tagIterate20_110.okToProcessBody()){
			final RuntimeTagElement tagIf20_161 = context.getTagFactory().createRuntimeTag(JET_NS, "if", "jet:if", tagInfoIf20_161); //$NON-NLS-1$ //$NON-NLS-2$
			tagIf20_161.setRuntimeParent(tagIterate20_110);
			tagIf20_161.setTagInfo(tagInfoIf20_161);
			tagIf20_161.doStart(context, out);
			while (tagIf20_161.okToProcessBody()){
				final RuntimeTagElement tagGet20_204 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet20_204); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet20_204.setRuntimeParent(tagIf20_161);
				tagGet20_204.setTagInfo(tagInfoGet20_204);
				tagGet20_204.doStart(context, out);
				tagGet20_204.doEnd();
				// The parameter name is the field name unchanged, while the value is an EL lookup
				// on the lower-cased model object, so the request parameter names match the
				// model's property names.
				out_saved_3.write("=${"); //$NON-NLS-1$
				final RuntimeTagElement tagGet20_240 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet20_240); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet20_240.setRuntimeParent(tagIf20_161);
				tagGet20_240.setTagInfo(tagInfoGet20_240);
				tagGet20_240.doStart(context, out);
				tagGet20_240.doEnd();
				out_saved_3.write("."); //$NON-NLS-1$
				final RuntimeTagElement tagGet20_288 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet20_288); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet20_288.setRuntimeParent(tagIf20_161);
				tagGet20_288.setTagInfo(tagInfoGet20_288);
				tagGet20_288.doStart(context, out);
				tagGet20_288.doEnd();
				out_saved_3.write("}&"); //$NON-NLS-1$
				tagIf20_161.handleBodyContent(out);
			}
			tagIf20_161.doEnd();
			tagIterate20_110.handleBodyContent(out);
		}
		tagIterate20_110.doEnd();
		// The link text comes from the navigation.back key of the bundle set above.
		out_saved_3.write("\"><fmt:message key=\"navigation.back\"/></a>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("\t</c:if>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		final RuntimeTagElement tagSetVariable22_2 = context.getTagFactory().createRuntimeTag(JET_NS, "setVariable", "jet:setVariable", tagInfoSetVariable22_2); //$NON-NLS-1$ //$NON-NLS-2$
		tagSetVariable22_2.setRuntimeParent(null);
		tagSetVariable22_2.setTagInfo(tagInfoSetVariable22_2);
		tagSetVariable22_2.doStart(context, out);
		tagSetVariable22_2.doEnd();
		// Second test, true only when every primary key is null. For keys id and code it becomes
		// test='${person.id == null && person.code == null}'.
		out_saved_3.write("\t<c:if test='${"); //$NON-NLS-1$
		final RuntimeTagElement tagIterate23_16 = context.getTagFactory().createRuntimeTag(JET_NS, "iterate", "jet:iterate", tagInfoIterate23_16); //$NON-NLS-1$ //$NON-NLS-2$
		tagIterate23_16.setRuntimeParent(null);
		tagIterate23_16.setTagInfo(tagInfoIterate23_16);
		tagIterate23_16.doStart(context, out);
		while (tagIterate23_16.okToProcessBody()){
			final RuntimeTagElement tagIf23_67 = context.getTagFactory().createRuntimeTag(JET_NS, "if", "jet:if", tagInfoIf23_67); //$NON-NLS-1$ //$NON-NLS-2$
			tagIf23_67.setRuntimeParent(tagIterate23_16);
			tagIf23_67.setTagInfo(tagInfoIf23_67);
			tagIf23_67.doStart(context, out);
			while (tagIf23_67.okToProcessBody()){
				final RuntimeTagElement tagIf23_110 = context.getTagFactory().createRuntimeTag(JET_NS, "if", "jet:if", tagInfoIf23_110); //$NON-NLS-1$ //$NON-NLS-2$
				tagIf23_110.setRuntimeParent(tagIf23_67);
				tagIf23_110.setTagInfo(tagInfoIf23_110);
				tagIf23_110.doStart(context, out);
				while (tagIf23_110.okToProcessBody()){
					// Same placement rule as the " || " separator: the counter was reset to 0 just
					// before this loop, so the first key gets no " && ".
					out_saved_3.write(" && "); //$NON-NLS-1$
					tagIf23_110.handleBodyContent(out);
				}
				tagIf23_110.doEnd();
				final RuntimeTagElement tagGet23_152 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet23_152); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet23_152.setRuntimeParent(tagIf23_67);
				tagGet23_152.setTagInfo(tagInfoGet23_152);
				tagGet23_152.doStart(context, out);
				tagGet23_152.doEnd();
				out_saved_3.write("."); //$NON-NLS-1$
				final RuntimeTagElement tagGet23_200 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet23_200); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet23_200.setRuntimeParent(tagIf23_67);
				tagGet23_200.setTagInfo(tagInfoGet23_200);
				tagGet23_200.doStart(context, out);
				tagGet23_200.doEnd();
				// Written after the key's property reference and before the counter increment,
				// mirroring the non-null branch above.
				out_saved_3.write(" == null"); //$NON-NLS-1$
				final RuntimeTagElement tagSetVariable23_241 = context.getTagFactory().createRuntimeTag(JET_NS, "setVariable", "jet:setVariable", tagInfoSetVariable23_241); //$NON-NLS-1$ //$NON-NLS-2$
				tagSetVariable23_241.setRuntimeParent(tagIf23_67);
				tagSetVariable23_241.setTagInfo(tagInfoSetVariable23_241);
				tagSetVariable23_241.doStart(context, out);
				tagSetVariable23_241.doEnd();
				tagIf23_67.handleBodyContent(out);
			}
			tagIf23_67.doEnd();
			tagIterate23_16.handleBodyContent(out);
		}
		tagIterate23_16.doEnd();
		out_saved_3.write("}'>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// Link used when every key is null, pointing at the index page for the type instead of a
		// single record.
		out_saved_3.write("\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/index"); //$NON-NLS-1$
		final RuntimeTagElement tagGet24_67 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet24_67); //$NON-NLS-1$ //$NON-NLS-2$
		tagGet24_67.setRuntimeParent(null);
		tagGet24_67.setTagInfo(tagInfoGet24_67);
		tagGet24_67.doStart(context, out);
		tagGet24_67.doEnd();
		out_saved_3.write(".html\"><fmt:message key=\"navigation.back\"/></a>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("\t</c:if>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("</p>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write(NL);
		// Page heading from the bundle; for Person the key is person.title.
		out_saved_3.write("<h2><fmt:message key=\""); //$NON-NLS-1$
		final RuntimeTagElement tagGet28_23 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet28_23); //$NON-NLS-1$ //$NON-NLS-2$
		tagGet28_23.setRuntimeParent(null);
		tagGet28_23.setTagInfo(tagInfoGet28_23);
		tagGet28_23.doStart(context, out);
		tagGet28_23.doEnd();
		out_saved_3.write(".title\"/></h2><br/>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// The form posts to save<Name>.html, using the same capitalisation rule as the select and
		// index links.
		out_saved_3.write("<form:form action=\"${pageContext.request.contextPath}/save"); //$NON-NLS-1$
		final RuntimeTagElement tagGet29_59 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet29_59); //$NON-NLS-1$ //$NON-NLS-2$
		tagGet29_59.setRuntimeParent(null);
		tagGet29_59.setTagInfo(tagInfoGet29_59);
		tagGet29_59.doStart(context, out);
		tagGet29_59.doEnd();
		out_saved_3.write(".html\" "); //$NON-NLS-1$
		out_saved_3.write(NL);
		// The form binds to the model attribute named by the lower-cased type name. The EL in both
		// back-link conditions and in the date values reads the same name, so renaming one
		// requires renaming the others.
		out_saved_3.write("\tmethod=\"POST\" modelAttribute=\""); //$NON-NLS-1$
		final RuntimeTagElement tagGet30_32 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet30_32); //$NON-NLS-1$ //$NON-NLS-2$
		tagGet30_32.setRuntimeParent(null);
		tagGet30_32.setTagInfo(tagInfoGet30_32);
		tagGet30_32.doStart(context, out);
		tagGet30_32.doEnd();
		out_saved_3.write("\">"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("\t<table class=\"table\">"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// Emits one table row per displayable field. Fields that fail the displayable test produce
		// no output at all, not even an empty row.
		final RuntimeTagElement tagIterate32_3 = context.getTagFactory().createRuntimeTag(JET_NS, "iterate", "jet:iterate", tagInfoIterate32_3); //$NON-NLS-1$ //$NON-NLS-2$
		tagIterate32_3.setRuntimeParent(null);
		tagIterate32_3.setTagInfo(tagInfoIterate32_3);
		tagIterate32_3.doStart(context, out);
		while (tagIterate32_3.okToProcessBody()){
			// Computes $displayable for the field just bound by the iterate tag. The cast requires
			// that variable to hold a Field model object; any other value makes the cast throw
			// ClassCastException and stops generation.
			context.setVariable("displayable", CrudUtils.isFieldDisplayable((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
			// Recomputed on every pass, so the value always belongs to the current field and never
			// carries over from the previous one.
			context.setVariable("pattern", CrudUtils.getDefaultPattern((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
			final RuntimeTagElement tagIf35_4 = context.getTagFactory().createRuntimeTag(JET_NS, "if", "jet:if", tagInfoIf35_4); //$NON-NLS-1$ //$NON-NLS-2$
			tagIf35_4.setRuntimeParent(tagIterate32_3);
			tagIf35_4.setTagInfo(tagInfoIf35_4);
			tagIf35_4.doStart(context, out);
			// Runs the row body at most once per field, and only when $displayable evaluated true
			// for it.
			while (tagIf35_4.okToProcessBody()){
				out_saved_3.write("\t\t<tr>"); //$NON-NLS-1$
				out_saved_3.write(NL);
				out_saved_3.write("\t\t\t<td class=\"tdLabel\">"); //$NON-NLS-1$
				out_saved_3.write(NL);
				// The label key lower-cases both names: a field firstName of type Person gives
				// person.firstname.title, followed by a colon in the label cell.
				out_saved_3.write("\t\t\t\t<fmt:message key=\""); //$NON-NLS-1$
				final RuntimeTagElement tagGet38_23 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet38_23); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet38_23.setRuntimeParent(tagIf35_4);
				tagGet38_23.setTagInfo(tagInfoGet38_23);
				tagGet38_23.doStart(context, out);
				tagGet38_23.doEnd();
				out_saved_3.write("."); //$NON-NLS-1$
				final RuntimeTagElement tagGet38_71 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet38_71); //$NON-NLS-1$ //$NON-NLS-2$
				tagGet38_71.setRuntimeParent(tagIf35_4);
				tagGet38_71.setTagInfo(tagInfoGet38_71);
				tagGet38_71.doStart(context, out);
				tagGet38_71.doEnd();
				out_saved_3.write(".title\"/>:"); //$NON-NLS-1$
				out_saved_3.write(NL);
				out_saved_3.write("\t\t\t</td>"); //$NON-NLS-1$
				out_saved_3.write(NL);
				out_saved_3.write("\t\t\t<td>"); //$NON-NLS-1$
				out_saved_3.write(NL);
				// The choose is a child of the displayable if, so its selection is redone for each
				// field. The opening and closing td are written outside it, so every displayed
				// field gets a value cell even though the cell's content varies.
				final RuntimeTagElement tagChoose41_5 = context.getTagFactory().createRuntimeTag(JET_NS, "choose", "jet:choose", tagInfoChoose41_5); //$NON-NLS-1$ //$NON-NLS-2$
				tagChoose41_5.setRuntimeParent(tagIf35_4);
				tagChoose41_5.setTagInfo(tagInfoChoose41_5);
				tagChoose41_5.doStart(context, out);
				// Remembers the writer in use before the choose so it can be restored after the
				// choose has written its selected content.
				final JET2Writer tagChoose41_5_saved_2 = out;
				while (tagChoose41_5.okToProcessBody()){
					// Each pass of the choose body gets a nested writer so the when and otherwise
					// outputs are collected, not written straight to the page, until the choose
					// has picked one.
					out = out.newNestedContentWriter();
					final RuntimeTagElement tagWhen42_6 = context.getTagFactory().createRuntimeTag(JET_NS, "when", "jet:when", tagInfoWhen42_6); //$NON-NLS-1$ //$NON-NLS-2$
					tagWhen42_6.setRuntimeParent(tagChoose41_5);
					tagWhen42_6.setTagInfo(tagInfoWhen42_6);
					tagWhen42_6.doStart(context, out);
					// A second nesting level for the when body: the text below goes into this
					// buffer and handleBodyContent hands it to the when tag, which releases it to
					// the choose only if its test held.
					final JET2Writer tagWhen42_6_saved_1 = out;
					while (tagWhen42_6.okToProcessBody()){
						out = out.newNestedContentWriter();
						// The id and path both use the unmodified field name. The path binds the
						// textarea to the form's model attribute property of that name.
						out.write("\t\t\t\t\t\t<form:textarea id=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet43_26 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet43_26); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet43_26.setRuntimeParent(tagWhen42_6);
						tagGet43_26.setTagInfo(tagInfoGet43_26);
						tagGet43_26.doStart(context, out);
						tagGet43_26.doEnd();
						out.write("\" path=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet43_67 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet43_67); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet43_67.setRuntimeParent(tagWhen42_6);
						tagGet43_67.setTagInfo(tagInfoGet43_67);
						tagGet43_67.doStart(context, out);
						tagGet43_67.doEnd();
						out.write("\"/>"); //$NON-NLS-1$
						out.write(NL);
						// The decoration looks up the element by the same unmodified field name
						// written into the id above, so the id and elementId must stay identical.
						out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
						final RuntimeTagElement tagGet44_102 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet44_102); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet44_102.setRuntimeParent(tagWhen42_6);
						tagGet44_102.setTagInfo(tagInfoGet44_102);
						tagGet44_102.doStart(context, out);
						tagGet44_102.doEnd();
						out.write("\",widgetType : \"dijit.form.SimpleTextarea\",widgetAttrs : {}})); </script>"); //$NON-NLS-1$
						out.write(NL);
						tagWhen42_6.handleBodyContent(out);
					}
					// Restores the choose-level writer before the next when is created. Without
					// this, the next when would nest inside this when's buffer.
					out = tagWhen42_6_saved_1;
					tagWhen42_6.doEnd();
					final RuntimeTagElement tagWhen46_6 = context.getTagFactory().createRuntimeTag(JET_NS, "when", "jet:when", tagInfoWhen46_6); //$NON-NLS-1$ //$NON-NLS-2$
					tagWhen46_6.setRuntimeParent(tagChoose41_5);
					tagWhen46_6.setTagInfo(tagInfoWhen46_6);
					tagWhen46_6.doStart(context, out);
					final JET2Writer tagWhen46_6_saved_1 = out;
					while (tagWhen46_6.okToProcessBody()){
						out = out.newNestedContentWriter();
						// Checkbox bound to the field's property and decorated as a CheckBox
						// widget through the same id and elementId pairing.
						out.write("\t\t\t\t\t\t<form:checkbox id=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet47_26 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet47_26); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet47_26.setRuntimeParent(tagWhen46_6);
						tagGet47_26.setTagInfo(tagInfoGet47_26);
						tagGet47_26.doStart(context, out);
						tagGet47_26.doEnd();
						out.write("\" path=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet47_67 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet47_67); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet47_67.setRuntimeParent(tagWhen46_6);
						tagGet47_67.setTagInfo(tagInfoGet47_67);
						tagGet47_67.doStart(context, out);
						tagGet47_67.doEnd();
						out.write("\"/>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
						final RuntimeTagElement tagGet48_102 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet48_102); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet48_102.setRuntimeParent(tagWhen46_6);
						tagGet48_102.setTagInfo(tagInfoGet48_102);
						tagGet48_102.doStart(context, out);
						tagGet48_102.doEnd();
						out.write("\",widgetType : \"dijit.form.CheckBox\",widgetAttrs : {}})); </script>"); //$NON-NLS-1$
						out.write(NL);
						tagWhen46_6.handleBodyContent(out);
					}
					out = tagWhen46_6_saved_1;
					tagWhen46_6.doEnd();
					final RuntimeTagElement tagWhen50_6 = context.getTagFactory().createRuntimeTag(JET_NS, "when", "jet:when", tagInfoWhen50_6); //$NON-NLS-1$ //$NON-NLS-2$
					tagWhen50_6.setRuntimeParent(tagChoose41_5);
					tagWhen50_6.setTagInfo(tagInfoWhen50_6);
					tagWhen50_6.doStart(context, out);
					final JET2Writer tagWhen50_6_saved_1 = out;
					while (tagWhen50_6.okToProcessBody()){
						out = out.newNestedContentWriter();
						// Spring form:input bound to the field property. The number widget below
						// uses the same field name as its elementId.
						out.write("\t\t\t\t\t\t<form:input id=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet51_23 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet51_23); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet51_23.setRuntimeParent(tagWhen50_6);
						tagGet51_23.setTagInfo(tagInfoGet51_23);
						tagGet51_23.doStart(context, out);
						tagGet51_23.doEnd();
						out.write("\" path=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet51_64 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet51_64); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet51_64.setRuntimeParent(tagWhen50_6);
						tagGet51_64.setTagInfo(tagInfoGet51_64);
						tagGet51_64.doStart(context, out);
						tagGet51_64.doEnd();
						out.write("\"/>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
						final RuntimeTagElement tagGet52_102 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet52_102); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet52_102.setRuntimeParent(tagWhen50_6);
						tagGet52_102.setTagInfo(tagInfoGet52_102);
						tagGet52_102.doStart(context, out);
						tagGet52_102.doEnd();
						// The prompt text is a bundle lookup with a lower-cased key; for field
						// salary on Person the key is person.salary.help.
						out.write("\",widgetType : \"dijit.form.NumberTextBox\",widgetAttrs : {promptMessage: \"<fmt:message key=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet52_226 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet52_226); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet52_226.setRuntimeParent(tagWhen50_6);
						tagGet52_226.setTagInfo(tagInfoGet52_226);
						tagGet52_226.doStart(context, out);
						tagGet52_226.doEnd();
						out.write("."); //$NON-NLS-1$
						final RuntimeTagElement tagGet52_274 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet52_274); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet52_274.setRuntimeParent(tagWhen50_6);
						tagGet52_274.setTagInfo(tagInfoGet52_274);
						tagGet52_274.doStart(context, out);
						tagGet52_274.doEnd();
						// places:0 restricts the NumberTextBox to whole numbers; this is the only
						// difference from the DECIMAL branch.
						out.write(".help\"/>\", constraints : {places:0}}})); </script>"); //$NON-NLS-1$
						out.write(NL);
						tagWhen50_6.handleBodyContent(out);
					}
					out = tagWhen50_6_saved_1;
					tagWhen50_6.doEnd();
					final RuntimeTagElement tagWhen54_6 = context.getTagFactory().createRuntimeTag(JET_NS, "when", "jet:when", tagInfoWhen54_6); //$NON-NLS-1$ //$NON-NLS-2$
					tagWhen54_6.setRuntimeParent(tagChoose41_5);
					tagWhen54_6.setTagInfo(tagInfoWhen54_6);
					tagWhen54_6.doStart(context, out);
					final JET2Writer tagWhen54_6_saved_1 = out;
					while (tagWhen54_6.okToProcessBody()){
						out = out.newNestedContentWriter();
						// Same markup as INTEGER. Without the places constraint, the box accepts
						// fractional values.
						out.write("\t\t\t\t\t\t<form:input id=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet55_23 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet55_23); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet55_23.setRuntimeParent(tagWhen54_6);
						tagGet55_23.setTagInfo(tagInfoGet55_23);
						tagGet55_23.doStart(context, out);
						tagGet55_23.doEnd();
						out.write("\" path=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet55_64 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet55_64); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet55_64.setRuntimeParent(tagWhen54_6);
						tagGet55_64.setTagInfo(tagInfoGet55_64);
						tagGet55_64.doStart(context, out);
						tagGet55_64.doEnd();
						out.write("\"/>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
						final RuntimeTagElement tagGet56_102 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet56_102); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet56_102.setRuntimeParent(tagWhen54_6);
						tagGet56_102.setTagInfo(tagInfoGet56_102);
						tagGet56_102.doStart(context, out);
						tagGet56_102.doEnd();
						out.write("\",widgetType : \"dijit.form.NumberTextBox\",widgetAttrs : {promptMessage: \"<fmt:message key=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet56_226 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet56_226); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet56_226.setRuntimeParent(tagWhen54_6);
						tagGet56_226.setTagInfo(tagInfoGet56_226);
						tagGet56_226.doStart(context, out);
						tagGet56_226.doEnd();
						out.write("."); //$NON-NLS-1$
						final RuntimeTagElement tagGet56_274 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet56_274); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet56_274.setRuntimeParent(tagWhen54_6);
						tagGet56_274.setTagInfo(tagInfoGet56_274);
						tagGet56_274.doStart(context, out);
						tagGet56_274.doEnd();
						out.write(".help\"/>\"}})); </script>"); //$NON-NLS-1$
						out.write(NL);
						tagWhen54_6.handleBodyContent(out);
					}
					out = tagWhen54_6_saved_1;
					tagWhen54_6.doEnd();
					final RuntimeTagElement tagWhen58_6 = context.getTagFactory().createRuntimeTag(JET_NS, "when", "jet:when", tagInfoWhen58_6); //$NON-NLS-1$ //$NON-NLS-2$
					tagWhen58_6.setRuntimeParent(tagChoose41_5);
					tagWhen58_6.setTagInfo(tagInfoWhen58_6);
					tagWhen58_6.doStart(context, out);
					final JET2Writer tagWhen58_6_saved_1 = out;
					while (tagWhen58_6.okToProcessBody()){
						out = out.newNestedContentWriter();
						// A plain input whose name is the field name, so it is submitted as a
						// request parameter of that name rather than going through form:input
						// binding.
						out.write("\t\t\t\t\t\t<input id=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet59_18 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet59_18); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet59_18.setRuntimeParent(tagWhen58_6);
						tagGet59_18.setTagInfo(tagInfoGet59_18);
						tagGet59_18.doStart(context, out);
						tagGet59_18.doEnd();
						out.write("\" name=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet59_59 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet59_59); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet59_59.setRuntimeParent(tagWhen58_6);
						tagGet59_59.setTagInfo(tagInfoGet59_59);
						tagGet59_59.doStart(context, out);
						tagGet59_59.doEnd();
						// The initial value is a formatted date. For field birthDate on Person the
						// expression becomes ${person.birthDate.time} formatted with MM/dd/yyyy,
						// so the property path has .time appended.
						out.write("\" type=\"text\" value=\"<fmt:formatDate value=\"${"); //$NON-NLS-1$
						final RuntimeTagElement tagGet59_138 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet59_138); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet59_138.setRuntimeParent(tagWhen58_6);
						tagGet59_138.setTagInfo(tagInfoGet59_138);
						tagGet59_138.doStart(context, out);
						tagGet59_138.doEnd();
						out.write("."); //$NON-NLS-1$
						final RuntimeTagElement tagGet59_187 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet59_187); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet59_187.setRuntimeParent(tagWhen58_6);
						tagGet59_187.setTagInfo(tagInfoGet59_187);
						tagGet59_187.doStart(context, out);
						tagGet59_187.doEnd();
						out.write(".time}\" pattern=\"MM/dd/yyyy\"/>\"/>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
						final RuntimeTagElement tagGet60_102 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet60_102); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet60_102.setRuntimeParent(tagWhen58_6);
						tagGet60_102.setTagInfo(tagInfoGet60_102);
						tagGet60_102.doStart(context, out);
						tagGet60_102.doEnd();
						// The widget's datePattern repeats the MM/dd/yyyy pattern used to format
						// the initial value, so the displayed text and the accepted input format
						// agree.
						out.write("\",widgetType : \"dijit.form.DateTextBox\",widgetAttrs : {datePattern : \"MM/dd/yyyy\"}})); </script>"); //$NON-NLS-1$
						out.write(NL);
						tagWhen58_6.handleBodyContent(out);
					}
					out = tagWhen58_6_saved_1;
					tagWhen58_6.doEnd();
					final RuntimeTagElement tagWhen62_6 = context.getTagFactory().createRuntimeTag(JET_NS, "when", "jet:when", tagInfoWhen62_6); //$NON-NLS-1$ //$NON-NLS-2$
					tagWhen62_6.setRuntimeParent(tagChoose41_5);
					tagWhen62_6.setTagInfo(tagInfoWhen62_6);
					tagWhen62_6.doStart(context, out);
					final JET2Writer tagWhen62_6_saved_1 = out;
					while (tagWhen62_6.okToProcessBody()){
						out = out.newNestedContentWriter();
						// TIME writes only the formatted input and no widget decoration, so it has
						// no client-side validation or prompt.
						out.write("\t\t\t\t\t\t<input id=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet63_18 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet63_18); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet63_18.setRuntimeParent(tagWhen62_6);
						tagGet63_18.setTagInfo(tagInfoGet63_18);
						tagGet63_18.doStart(context, out);
						tagGet63_18.doEnd();
						out.write("\" name=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet63_59 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet63_59); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet63_59.setRuntimeParent(tagWhen62_6);
						tagGet63_59.setTagInfo(tagInfoGet63_59);
						tagGet63_59.doStart(context, out);
						tagGet63_59.doEnd();
						out.write("\" type=\"text\" value=\"<fmt:formatDate value=\"${"); //$NON-NLS-1$
						final RuntimeTagElement tagGet63_138 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet63_138); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet63_138.setRuntimeParent(tagWhen62_6);
						tagGet63_138.setTagInfo(tagInfoGet63_138);
						tagGet63_138.doStart(context, out);
						tagGet63_138.doEnd();
						out.write("."); //$NON-NLS-1$
						final RuntimeTagElement tagGet63_187 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet63_187); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet63_187.setRuntimeParent(tagWhen62_6);
						tagGet63_187.setTagInfo(tagInfoGet63_187);
						tagGet63_187.doStart(context, out);
						tagGet63_187.doEnd();
						// Formats with timeStyle short and type time rather than an explicit
						// pattern, so the shown text follows the request locale.
						out.write(".time}\" timeStyle=\"short\" type=\"time\" />\"/>"); //$NON-NLS-1$
						out.write(NL);
						tagWhen62_6.handleBodyContent(out);
					}
					out = tagWhen62_6_saved_1;
					tagWhen62_6.doEnd();
					final RuntimeTagElement tagWhen65_6 = context.getTagFactory().createRuntimeTag(JET_NS, "when", "jet:when", tagInfoWhen65_6); //$NON-NLS-1$ //$NON-NLS-2$
					tagWhen65_6.setRuntimeParent(tagChoose41_5);
					tagWhen65_6.setTagInfo(tagInfoWhen65_6);
					tagWhen65_6.doStart(context, out);
					final JET2Writer tagWhen65_6_saved_1 = out;
					while (tagWhen65_6.okToProcessBody()){
						out = out.newNestedContentWriter();
						out.write("\t\t\t\t\t\t<input id=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet66_18 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet66_18); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet66_18.setRuntimeParent(tagWhen65_6);
						tagGet66_18.setTagInfo(tagInfoGet66_18);
						tagGet66_18.doStart(context, out);
						tagGet66_18.doEnd();
						out.write("\" name=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet66_59 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet66_59); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet66_59.setRuntimeParent(tagWhen65_6);
						tagGet66_59.setTagInfo(tagInfoGet66_59);
						tagGet66_59.doStart(context, out);
						tagGet66_59.doEnd();
						out.write("\" type=\"text\" value=\"<fmt:formatDate value=\"${"); //$NON-NLS-1$
						final RuntimeTagElement tagGet66_138 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet66_138); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet66_138.setRuntimeParent(tagWhen65_6);
						tagGet66_138.setTagInfo(tagInfoGet66_138);
						tagGet66_138.doStart(context, out);
						tagGet66_138.doEnd();
						out.write("."); //$NON-NLS-1$
						final RuntimeTagElement tagGet66_187 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet66_187); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet66_187.setRuntimeParent(tagWhen65_6);
						tagGet66_187.setTagInfo(tagInfoGet66_187);
						tagGet66_187.doStart(context, out);
						tagGet66_187.doEnd();
						// DATETIME uses the pattern MM/dd/yyyy h:mm a, for example 03/04/2024 9:05
						// PM, combining the DATE pattern with a 12-hour clock.
						out.write(".time}\" pattern=\"MM/dd/yyyy h:mm a\"/>\"/>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
						final RuntimeTagElement tagGet67_102 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet67_102); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet67_102.setRuntimeParent(tagWhen65_6);
						tagGet67_102.setTagInfo(tagInfoGet67_102);
						tagGet67_102.doStart(context, out);
						tagGet67_102.doEnd();
						// Unlike the other branches, the prompt key does not depend on the field;
						// every DATETIME field shows the navigation.dateTime.title message.
						out.write("\",widgetType : \"dijit.form.ValidationTextBox\",widgetAttrs : {promptMessage: \"<fmt:message key=\"navigation.dateTime.title\"/>\"}})); </script>"); //$NON-NLS-1$
						out.write(NL);
						tagWhen65_6.handleBodyContent(out);
					}
					out = tagWhen65_6_saved_1;
					tagWhen65_6.doEnd();
					final RuntimeTagElement tagOtherwise69_6 = context.getTagFactory().createRuntimeTag(JET_NS, "otherwise", "jet:otherwise", tagInfoOtherwise69_6); //$NON-NLS-1$ //$NON-NLS-2$
					tagOtherwise69_6.setRuntimeParent(tagChoose41_5);
					tagOtherwise69_6.setTagInfo(tagInfoOtherwise69_6);
					tagOtherwise69_6.doStart(context, out);
					final JET2Writer tagOtherwise69_6_saved_1 = out;
					while (tagOtherwise69_6.okToProcessBody()){
						out = out.newNestedContentWriter();
						// Reached only when the type matched no when above. It writes the same
						// form:input markup as INTEGER and DECIMAL but uses a ValidationTextBox.
						out.write("\t\t\t\t\t\t<form:input id=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet70_23 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet70_23); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet70_23.setRuntimeParent(tagOtherwise69_6);
						tagGet70_23.setTagInfo(tagInfoGet70_23);
						tagGet70_23.doStart(context, out);
						tagGet70_23.doEnd();
						out.write("\" path=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet70_64 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet70_64); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet70_64.setRuntimeParent(tagOtherwise69_6);
						tagGet70_64.setTagInfo(tagInfoGet70_64);
						tagGet70_64.doStart(context, out);
						tagGet70_64.doEnd();
						out.write("\"/>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ElementDecoration({elementId : \""); //$NON-NLS-1$
						final RuntimeTagElement tagGet71_102 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet71_102); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet71_102.setRuntimeParent(tagOtherwise69_6);
						tagGet71_102.setTagInfo(tagInfoGet71_102);
						tagGet71_102.doStart(context, out);
						tagGet71_102.doEnd();
						out.write("\",widgetType : \"dijit.form.ValidationTextBox\",widgetAttrs : {promptMessage: \"<fmt:message key=\""); //$NON-NLS-1$
						final RuntimeTagElement tagGet71_230 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet71_230); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet71_230.setRuntimeParent(tagOtherwise69_6);
						tagGet71_230.setTagInfo(tagInfoGet71_230);
						tagGet71_230.doStart(context, out);
						tagGet71_230.doEnd();
						out.write("."); //$NON-NLS-1$
						final RuntimeTagElement tagGet71_278 = context.getTagFactory().createRuntimeTag(JET_NS, "get", "jet:get", tagInfoGet71_278); //$NON-NLS-1$ //$NON-NLS-2$
						tagGet71_278.setRuntimeParent(tagOtherwise69_6);
						tagGet71_278.setTagInfo(tagInfoGet71_278);
						tagGet71_278.doStart(context, out);
						tagGet71_278.doEnd();
						out.write(".help\"/>\""); //$NON-NLS-1$
						// Adds required : true to the widget attributes only for primary-key
						// fields, so a key field cannot be submitted empty from the client while
						// other text fields can.
						final RuntimeTagElement tagIf71_332 = context.getTagFactory().createRuntimeTag(JET_NS, "if", "jet:if", tagInfoIf71_332); //$NON-NLS-1$ //$NON-NLS-2$
						tagIf71_332.setRuntimeParent(tagOtherwise69_6);
						tagIf71_332.setTagInfo(tagInfoIf71_332);
						tagIf71_332.doStart(context, out);
						// This if writes to the otherwise tag's nested writer, so its text stays
						// inside the otherwise branch and is kept or dropped with it.
						while (tagIf71_332.okToProcessBody()){
							out.write(", required : true"); //$NON-NLS-1$
							tagIf71_332.handleBodyContent(out);
						}
						tagIf71_332.doEnd();
						// Closes the widgetAttrs object, the ElementDecoration call and the script
						// element opened above, whether or not the required flag was added.
						out.write("}})); </script>"); //$NON-NLS-1$
						out.write(NL);
						tagOtherwise69_6.handleBodyContent(out);
					}
					out = tagOtherwise69_6_saved_1;
					tagOtherwise69_6.doEnd();
					tagChoose41_5.handleBodyContent(out);
				}
				// Puts the top-level writer back before the cell and row are closed. The following
				// handleBodyContent(out) calls for the if and the iterate then receive the same
				// writer that out_saved_3 writes to.
				out = tagChoose41_5_saved_2;
				tagChoose41_5.doEnd();
				// Closes the value cell and the row opened before the choose, so each displayed
				// field produces exactly one complete tr.
				out_saved_3.write("\t\t\t</td>"); //$NON-NLS-1$
				out_saved_3.write(NL);
				out_saved_3.write("\t\t</tr>"); //$NON-NLS-1$
				out_saved_3.write(NL);
				tagIf35_4.handleBodyContent(out);
			}
			tagIf35_4.doEnd();
			tagIterate32_3.handleBodyContent(out);
		}
		tagIterate32_3.doEnd();
		out_saved_3.write("\t</table>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("\t<p>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// Submit button with id save. The validation decoration on the next line finds it by this
		// id, so the two must stay the same.
		out_saved_3.write("\t\t<input class=\"button\" id=\"save\" type=\"submit\" value=\"<fmt:message key=\"navigation.save\"/>\"/>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// On click, the Spring JavaScript ValidateAllDecoration validates every decorated widget
		// on the page, including the required flags on primary-key fields, before the form posts.
		out_saved_3.write("\t\t<script type=\"text/javascript\">Spring.addDecoration(new Spring.ValidateAllDecoration({elementId:'save', event:'onclick'}));</script>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("\t</p>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("</form:form>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		out_saved_3.write("</body>"); //$NON-NLS-1$
		out_saved_3.write(NL);
		// Ends the document without writing a final line separator, unlike every other emitted
		// line.
		out_saved_3.write("</html>"); //$NON-NLS-1$
	}
	
}
