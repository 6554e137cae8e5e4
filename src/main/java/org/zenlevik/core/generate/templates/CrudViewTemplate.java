/*
 * Writes a JSP page that shows one record of a model data type, running JET control tags against a
 * context whose $dataType variable selects that type. Each static TagInfo field describes one tag
 * and its XPath attribute. generate creates the matching runtime tags in page order and takes each
 * one through doStart, a body loop guarded by okToProcessBody, handleBodyContent and doEnd, with
 * every nested tag pointing at its enclosing tag as runtime parent. The page holds a label/value
 * table of displayable fields, edit and delete links keyed by primary key fields, and one section
 * per relationship: a row table for cardinality MANY, otherwise a detail block guarded by null
 * tests. CrudUtils decides per field whether it is displayable, and generate stores that answer in
 * the context just before the tags that test it.
 */
package org.zenlevik.core.generate.templates;

import org.eclipse.jet.JET2Template;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.scaffolding.crud.CrudUtils;

/**
 * Implements JET2Template, so a JET runtime can call generate with a context that already holds
 * $dataType. The class has no instance fields, and every field it declares is static final, so one
 * instance can serve repeated calls without carrying anything between them.
 */
public class CrudViewTemplate implements JET2Template {

	/**
	 * Namespace of the JET control tag library. Every createRuntimeTag call pairs it with a short
	 * name such as get, iterate, if, choose, when, otherwise or setVariable, and the tag factory
	 * resolves the handler from that pair.
	 */
	private static final String _jetns_jet = "org.eclipse.jet.controlTags"; //$NON-NLS-1$

	/**
	 * Line separator of the JVM doing the generation, read once when the class loads. Every NL
	 * written below uses it, so the emitted JSP has \r\n line endings when generated on Windows
	 * and \n on Unix-like systems.
	 */
	private static final String NL = System.getProperty("line.separator");

	private static final TagInfo _td_jet_get_13_13 = new TagInfo("jet:get",	13,	13,	new String[] { "select" },	new String[] { "$dataType/@name" });

	/**
	 * Lower-cased type name used as the resource bundle suffix. For a type named OrderLine the
	 * generated declaration reads basename="bundles.orderline-resources".
	 */
	private static final TagInfo _td_jet_get_16_34 = new TagInfo("jet:get",	16,	34,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	/**
	 * Type name with its case kept, appended to the back link, so Customer gives an href ending in
	 * /indexCustomer.html. The bundle name above is lower-cased, but this link is not.
	 */
	private static final TagInfo _td_jet_get_18_67 = new TagInfo("jet:get",	18,	67,	new String[] { "select" },	new String[] { "$dataType/@name" });

	/**
	 * Lower-cased type name that prefixes the heading's message key, giving customer.title for a
	 * type named Customer.
	 */
	private static final TagInfo _td_jet_get_20_24 = new TagInfo("jet:get",	20,	24,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	/**
	 * Loops over the child fields of $dataType and binds each one to the context variable field.
	 * The Java code in the loop body reads that same variable by the name "field", so the var
	 * attribute here and that lookup must stay in step.
	 */
	private static final TagInfo _td_jet_iterate_23_3 = new TagInfo("jet:iterate",	23,	3,	new String[] { "select", "var" },	new String[] { "$dataType/fields", "field" });

	/**
	 * Tests the context variable displayable. No tag sets it: the Java statement at the top of the
	 * loop body does, just before this tag is created, so a false or missing value skips the row.
	 */
	private static final TagInfo _td_jet_if_26_4 = new TagInfo("jet:if",	26,	4,	new String[] { "test" },	new String[] { "$displayable" });

	/**
	 * Message key prefix for a field label. Together with the next descriptor it yields keys like
	 * customer.firstname.title, with both the type name and the field name lower-cased.
	 */
	private static final TagInfo _td_jet_get_29_23 = new TagInfo("jet:get",	29,	23,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_29_71 = new TagInfo("jet:get",	29,	71,	new String[] { "select" },	new String[] { "lower-case($field/@name)" });

	/**
	 * The choose that picks how a field value is rendered. It has no attributes and only groups
	 * the three when tests and the otherwise that follow.
	 */
	private static final TagInfo _td_jet_choose_32_5 = new TagInfo("jet:choose",	32,	5,	new String[] {},	new String[] {});

	private static final TagInfo _td_jet_when_33_6 = new TagInfo("jet:when",	33,	6,	new String[] { "test" },	new String[] { "$field/dataType/@type = 'DATE'" });

	/**
	 * Lower-cased type name that opens the EL path of a date value. With the next descriptor and
	 * the literal .time written in generate, a field birthDate on Customer becomes
	 * ${customer.birthDate.time}.
	 */
	private static final TagInfo _td_jet_get_34_62 = new TagInfo("jet:get",	34,	62,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	/**
	 * Field name kept as stored inside the EL path. generate writes the literal .time right after
	 * it.
	 */
	private static final TagInfo _td_jet_get_34_110 = new TagInfo("jet:get",	34,	110,	new String[] { "select" },	new String[] { "$field/@name" });

	/**
	 * DATETIME branch, which the choose reaches only when the DATE test failed. It writes
	 * formatDate type="both" over the same ${type.field.time} path, so both date and time appear.
	 */
	private static final TagInfo _td_jet_when_36_6 = new TagInfo("jet:when", 36, 6,	new String[] { "test" },	new String[] { "$field/dataType/@type = 'DATETIME'" });

	private static final TagInfo _td_jet_get_37_62 = new TagInfo("jet:get",	37,	62,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_37_110 = new TagInfo("jet:get",	37,110,	new String[] { "select" },	new String[] { "$field/@name" });

	/**
	 * TIME branch: formatDate type="time" with timeStyle short instead of dateStyle, again over
	 * ${type.field.time}.
	 */
	private static final TagInfo _td_jet_when_39_6 = new TagInfo("jet:when",	39,	6,	new String[] { "test" },	new String[] { "$field/dataType/@type = 'TIME'" });

	private static final TagInfo _td_jet_get_40_62 = new TagInfo("jet:get",	40,	62,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_40_110 = new TagInfo("jet:get", 40, 110,new String[] { "select" },	new String[] { "$field/@name" });

	private static final TagInfo _td_jet_otherwise_42_6 = new TagInfo("jet:otherwise",	42, 6, new String[] {},	new String[] {});

	/**
	 * Lower-cased type name opening the c:out path. With the next descriptor, a field name on
	 * Customer gives ${customer.name}.
	 */
	private static final TagInfo _td_jet_get_43_9 = new TagInfo("jet:get", 43,	9,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_43_57 = new TagInfo("jet:get",	43,	57,	new String[] { "select" },	new String[] { "$field/@name" });

	/**
	 * Type name with its case kept, appended to /edit, giving /editCustomer.html, the same case
	 * rule as the back link.
	 */
	private static final TagInfo _td_jet_get_52_66 = new TagInfo("jet:get",	52,	66,	new String[] { "select" },	new String[] { "$dataType/@name" });

	/**
	 * A second loop over the type's fields, this time to build the edit link's query string. It
	 * reuses the variable name field, but no displayable value is computed in this loop.
	 */
	private static final TagInfo _td_jet_iterate_52_108 = new TagInfo("jet:iterate",	52,	108,new String[] { "select", "var" },	new String[] { "$dataType/fields", "field" });

	private static final TagInfo _td_jet_if_52_159 = new TagInfo("jet:if", 52, 159, new String[] { "test" },	new String[] { "$field/@primaryKey = 'true'" });

	/**
	 * The parameter name is the field name as stored. With the next two descriptors, a key field
	 * id on Customer writes id=${customer.id}&, and each further key field appends another such
	 * pair, also ending in &.
	 */
	private static final TagInfo _td_jet_get_52_202 = new TagInfo("jet:get", 52, 202,new String[] { "select" },	new String[] { "$field/@name" });

	private static final TagInfo _td_jet_get_52_238 = new TagInfo("jet:get", 52, 238,new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_52_286 = new TagInfo("jet:get", 52, 286,new String[] { "select" },	new String[] { "$field/@name" });

	/**
	 * The delete link descriptors mirror the edit link ones one for one, so /deleteCustomer.html
	 * gets the same primary key query string as /editCustomer.html.
	 */
	private static final TagInfo _td_jet_get_53_68 = new TagInfo("jet:get", 53, 68,	new String[] { "select" },	new String[] { "$dataType/@name" });

	private static final TagInfo _td_jet_iterate_53_110 = new TagInfo("jet:iterate", 53,	110,new String[] { "select", "var" },	new String[] { "$dataType/fields", "field" });

	private static final TagInfo _td_jet_if_53_161 = new TagInfo("jet:if", 53, 161, new String[] { "test" },	new String[] { "$field/@primaryKey = 'true'" });

	private static final TagInfo _td_jet_get_53_204 = new TagInfo("jet:get", 53, 204, new String[] { "select" },	new String[] { "$field/@name" });

	private static final TagInfo _td_jet_get_53_240 = new TagInfo("jet:get",	53,	240,new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_53_288 = new TagInfo("jet:get",	53, 288,new String[] { "select" },	new String[] { "$field/@name" });

	/**
	 * Outer loop over $dataType/relationships, binding each one to relationship. Each pass writes
	 * one heading and one section. A type with no relationships gets nothing after its edit and
	 * delete links.
	 */
	private static final TagInfo _td_jet_iterate_56_2 = new TagInfo("jet:iterate",	56, 2, new String[] { "select", "var" },new String[] { "$dataType/relationships", "relationship" });

	/**
	 * Binds relatedType to the relationship's targetDataType node. Every related-type expression
	 * below reads this variable, so it has to be set at the start of each pass, before any of them
	 * run.
	 */
	private static final TagInfo _td_jet_setVariable_57_3 = new TagInfo("jet:setVariable",	57,3, new String[] { "select", "var" },new String[] { "$relationship/targetDataType", "relatedType" });

	/**
	 * Heading key for the related type, lower-cased, for example order.title when the target type
	 * is Order.
	 */
	private static final TagInfo _td_jet_get_58_25 = new TagInfo("jet:get",	58,	25,	new String[] { "select" },	new String[] { "lower-case($relatedType/@name)" });

	private static final TagInfo _td_jet_choose_59_3 = new TagInfo("jet:choose",59,3, new String[] {},	new String[] {});

	/**
	 * Wraps the cardinality in string(), so a relationship without the attribute compares as the
	 * empty string and falls to otherwise. Only the exact value MANY selects the row table.
	 */
	private static final TagInfo _td_jet_when_60_4 = new TagInfo("jet:when",	60, 4, new String[] { "test" },	new String[] { "string($relationship/@cardinality) = 'MANY'" });

	/**
	 * Loop over the related type's fields for the header row. A header cell is written only for
	 * fields whose displayable value is true.
	 */
	private static final TagInfo _td_jet_iterate_63_7 = new TagInfo("jet:iterate",63, 7,new String[] { "select", "var" },new String[] { "$relatedType/fields", "field" });

	private static final TagInfo _td_jet_if_65_8 = new TagInfo("jet:if", 65,8, new String[] { "test" },	new String[] { "$displayable" });

	private static final TagInfo _td_jet_get_67_26 = new TagInfo("jet:get",	67, 26,	new String[] { "select" },	new String[] { "lower-case($relatedType/@name)" });

	private static final TagInfo _td_jet_get_67_77 = new TagInfo("jet:get", 67,	77, new String[] { "select" },	new String[] { "lower-case($field/@name)" });

	/**
	 * The forEach items path is the lower-cased type name followed by the relationship name as
	 * stored, for example ${customer.orders}.
	 */
	private static final TagInfo _td_jet_get_72_26 = new TagInfo("jet:get",	72,	26,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_72_75 = new TagInfo("jet:get",	72,	75,	new String[] { "select" },	new String[] { "$relationship/@name" });

	/**
	 * Loop over the related fields for each row's cells. It is expanded once here into the JSP,
	 * and the c:forEach around it repeats the resulting cells for each item when the page runs.
	 */
	private static final TagInfo _td_jet_iterate_82_7 = new TagInfo("jet:iterate",82,7, new String[] { "select", "var" },new String[] { "$relatedType/fields", "field" });

	private static final TagInfo _td_jet_choose_85_8 = new TagInfo("jet:choose",85,8, new String[] {},	new String[] {});

	/**
	 * Primary key test for the cell loop. A key field gets a link cell instead of a plain value,
	 * and string() makes a missing attribute compare as empty, so such a field is not treated as a
	 * key.
	 */
	private static final TagInfo _td_jet_when_86_9 = new TagInfo("jet:when",86,9,	new String[] { "test" },	new String[] { "string($field/@primaryKey) = 'true'" });

	/**
	 * The type name and the related type name are joined with their case kept, so the row link
	 * points to, for example, /selectCustomerOrder.html.
	 */
	private static final TagInfo _td_jet_get_88_58 = new TagInfo("jet:get",88,58,	new String[] { "select" },	new String[] { "$dataType/@name" });

	private static final TagInfo _td_jet_get_88_94 = new TagInfo("jet:get",88,94,	new String[] { "select" },	new String[] { "$relatedType/@name" });

	/**
	 * Iterates the owning type's fields under the name urlfield rather than field. That keeps the
	 * enclosing cell loop's field binding intact, so it still names the related key field when the
	 * link text is written afterwards.
	 */
	private static final TagInfo _td_jet_iterate_88_139 = new TagInfo("jet:iterate",88,139, new String[] { "select", "var" },new String[] { "$dataType/fields", "urlfield" });

	private static final TagInfo _td_jet_if_88_193 = new TagInfo("jet:if",88,	193, new String[] { "test" },new String[] { "string($urlfield/@primaryKey) = 'true'" });

	/**
	 * Owner-side parameter: the lower-cased type name, an underscore, the key field name, then the
	 * record's value, for example customer_id=${customer.id}&.
	 */
	private static final TagInfo _td_jet_get_88_247 = new TagInfo("jet:get",	88,247, new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_88_295 = new TagInfo("jet:get",	88,295, new String[] { "select" },new String[] { "$urlfield/@name" });

	private static final TagInfo _td_jet_get_88_334 = new TagInfo("jet:get",	88,334, new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_88_382 = new TagInfo("jet:get",	88,382, new String[] { "select" },new String[] { "$urlfield/@name" });

	/**
	 * Related-side parameters, again under urlfield. For each related key field this writes, for
	 * example, order_id=${current.id}&, where current is the c:forEach row variable.
	 */
	private static final TagInfo _td_jet_iterate_88_443 = new TagInfo("jet:iterate",88,443, new String[] { "select", "var" },new String[] { "$relatedType/fields", "urlfield" });

	private static final TagInfo _td_jet_if_88_500 = new TagInfo("jet:if",88,	500,new String[] { "test" },new String[] { "string($urlfield/@primaryKey) = 'true'" });

	private static final TagInfo _td_jet_get_88_554 = new TagInfo("jet:get",88,554,	new String[] { "select" },new String[] { "lower-case($relatedType/@name)" });

	private static final TagInfo _td_jet_get_88_605 = new TagInfo("jet:get",	88,	605,new String[] { "select" },new String[] { "$urlfield/@name" });

	private static final TagInfo _td_jet_get_88_652 = new TagInfo("jet:get",	88,	652,new String[] { "select" },new String[] { "$urlfield/@name" });

	/**
	 * Link text comes from the enclosing loop's field, read from current, so the cell shows the
	 * row's key value, for example ${current.id}.
	 */
	private static final TagInfo _td_jet_get_88_725 = new TagInfo("jet:get",	88,	725,new String[] { "select" },new String[] { "$field/@name" });

	/**
	 * Second when of the cell choose. Because the primary key when comes first, a key field always
	 * gets the link cell. A non-key field gets a value cell only when displayable, and a non-key
	 * field that is not displayable writes no cell.
	 */
	private static final TagInfo _td_jet_when_91_9 = new TagInfo("jet:when",91, 9,	new String[] { "test" },	new String[] { "$displayable" });

	/**
	 * Nested choose that formats a row value by type. It uses the same DATE, DATETIME, TIME,
	 * otherwise order as the record table but reads its values from current.
	 */
	private static final TagInfo _td_jet_choose_93_10 = new TagInfo("jet:choose",93,10, new String[] {},	new String[] {});

	private static final TagInfo _td_jet_when_94_11 = new TagInfo("jet:when",	94,11, new String[] { "test" },	new String[] { "$field/dataType/@type = 'DATE'" });

	private static final TagInfo _td_jet_get_95_75 = new TagInfo("jet:get",	95, 75, new String[] { "select" },	new String[] { "$field/@name" });

	private static final TagInfo _td_jet_when_97_11 = new TagInfo("jet:when",	97,11, new String[] { "test" },	new String[] { "$field/dataType/@type = 'DATETIME'" });

	private static final TagInfo _td_jet_get_98_75 = new TagInfo("jet:get",	98, 75, new String[] { "select" },	new String[] { "$field/@name" });

	private static final TagInfo _td_jet_when_100_11 = new TagInfo("jet:when",100,11,	new String[] { "test" },	new String[] { "$field/dataType/@type = 'TIME'" });

	private static final TagInfo _td_jet_get_101_75 = new TagInfo("jet:get",101,75,new String[] { "select" },	new String[] { "$field/@name" });

	private static final TagInfo _td_jet_otherwise_103_11 = new TagInfo("jet:otherwise",103,11, new String[] {},	new String[] {});

	private static final TagInfo _td_jet_get_104_22 = new TagInfo("jet:get",104,22,	new String[] { "select" },	new String[] { "$field/@name" });

	/**
	 * New link for the collection: /newCustomerOrder.html followed only by the owner's key
	 * parameters, such as customer_id=${customer.id}&.
	 */
	private static final TagInfo _td_jet_get_115_68 = new TagInfo("jet:get",115,68,	new String[] { "select" },	new String[] { "$dataType/@name" });

	private static final TagInfo _td_jet_get_115_104 = new TagInfo("jet:get", 115, 104,new String[] { "select" },	new String[] { "$relatedType/@name" });

	private static final TagInfo _td_jet_iterate_115_149 = new TagInfo("jet:iterate",115,149,new String[] { "select", "var" },new String[] { "$dataType/fields", "field" });

	private static final TagInfo _td_jet_if_115_200 = new TagInfo("jet:if",115,200, new String[] { "test" },new String[] { "$field/@primaryKey = 'true'" });

	private static final TagInfo _td_jet_get_115_243 = new TagInfo("jet:get",115,	243,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_115_291 = new TagInfo("jet:get",115,	291,new String[] { "select" },new String[] { "$field/@name" });

	private static final TagInfo _td_jet_get_115_327 = new TagInfo("jet:get",115,	327,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_115_375 = new TagInfo("jet:get",115,	375,new String[] { "select" },new String[] { "$field/@name" });

	/**
	 * Lower-cased related type name for the link's label key, for example order.title, written
	 * after navigation.new.
	 */
	private static final TagInfo _td_jet_get_115_489 = new TagInfo("jet:get",115,	489,new String[] { "select" },new String[] { "lower-case($relatedType/@name)" });

	/**
	 * Branch for every cardinality other than MANY, including an empty one. It renders the single
	 * related object as a label/value table.
	 */
	private static final TagInfo _td_jet_otherwise_118_4 = new TagInfo("jet:otherwise",	118,4, new String[] {},	new String[] {});

	/**
	 * Path of the null test: the lower-cased type name and the lower-cased relationship name, for
	 * example ${customer.address != null}.
	 */
	private static final TagInfo _td_jet_get_119_19 = new TagInfo("jet:get",	119,19,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_119_67 = new TagInfo("jet:get",	119,67,	new String[] { "select" },	new String[] { "lower-case($relationship/@name)" });

	/**
	 * Loop over the related fields that builds one row per displayable field of the single related
	 * object.
	 */
	private static final TagInfo _td_jet_iterate_122_7 = new TagInfo("jet:iterate",	122,7,	new String[] { "select", "var" },	new String[] { "$relatedType/fields", "field" });

	private static final TagInfo _td_jet_if_125_8 = new TagInfo("jet:if", 125,8,	new String[] { "test" },	new String[] { "$displayable" });

	private static final TagInfo _td_jet_get_128_27 = new TagInfo("jet:get", 128, 27,	new String[] { "select" },new String[] { "lower-case($relatedType/@name)" });

	private static final TagInfo _td_jet_get_128_78 = new TagInfo("jet:get", 128,78,	new String[] { "select" },new String[] { "lower-case($field/@name)" });

	/**
	 * Value choose for the single related object. It reads ${type.relationship.field}, with the
	 * relationship name as stored rather than lower-cased.
	 */
	private static final TagInfo _td_jet_choose_131_9 = new TagInfo("jet:choose",131,9, new String[] {},	new String[] {});

	private static final TagInfo _td_jet_when_132_10 = new TagInfo("jet:when",	132,10, new String[] { "test" },	new String[] { "$field/dataType/@type = 'DATE'" });

	private static final TagInfo _td_jet_get_133_66 = new TagInfo("jet:get", 133, 66,new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	/**
	 * Relationship name as stored, the middle segment of paths such as
	 * ${customer.address.since.time}.
	 */
	private static final TagInfo _td_jet_get_133_114 = new TagInfo("jet:get",133,114,new String[] { "select" },new String[] { "$relationship/@name" });

	private static final TagInfo _td_jet_get_133_155 = new TagInfo("jet:get",133,155,new String[] { "select" },new String[] { "$field/@name" });

	private static final TagInfo _td_jet_when_135_10 = new TagInfo("jet:when",135,10,new String[] { "test" },new String[] { "$field/dataType/@type = 'DATETIME'" });

	private static final TagInfo _td_jet_get_136_66 = new TagInfo("jet:get", 136,66,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_136_114 = new TagInfo("jet:get",	136,114,new String[] { "select" },new String[] { "$relationship/@name" });

	private static final TagInfo _td_jet_get_136_155 = new TagInfo("jet:get",	136,155,new String[] { "select" },new String[] { "$field/@name" });

	private static final TagInfo _td_jet_when_138_10 = new TagInfo("jet:when",	138,10,	new String[] { "test" },	new String[] { "$field/dataType/@type = 'TIME'" });

	private static final TagInfo _td_jet_get_139_66 = new TagInfo("jet:get", 139,66,new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_139_114 = new TagInfo("jet:get",139,114,new String[] { "select" },new String[] { "$relationship/@name" });

	private static final TagInfo _td_jet_get_139_155 = new TagInfo("jet:get",139,155,new String[] { "select" },new String[] { "$field/@name" });

	private static final TagInfo _td_jet_otherwise_141_10 = new TagInfo("jet:otherwise",141,10, new String[] {},	new String[] {});

	private static final TagInfo _td_jet_get_142_13 = new TagInfo("jet:get",142,13,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_142_61 = new TagInfo("jet:get", 142,61,new String[] { "select" },	new String[] { "$relationship/@name" });

	private static final TagInfo _td_jet_get_142_102 = new TagInfo("jet:get", 142,102,new String[] { "select" },	new String[] { "$field/@name" });

	/**
	 * Edit link for the single related object: /editCustomerAddress.html, with the owner's keys
	 * first and then the related object's keys.
	 */
	private static final TagInfo _td_jet_get_153_70 = new TagInfo("jet:get", 153,70,	new String[] { "select" },	new String[] { "$dataType/@name" });

	private static final TagInfo _td_jet_get_153_106 = new TagInfo("jet:get",	153,106,new String[] { "select" },new String[] { "$relatedType/@name" });

	private static final TagInfo _td_jet_iterate_153_151 = new TagInfo("jet:iterate",	153,151,new String[] { "select", "var" },new String[] { "$dataType/fields", "urlfield" });

	private static final TagInfo _td_jet_if_153_205 = new TagInfo("jet:if",153,	205,new String[] { "test" },new String[] { "string($urlfield/@primaryKey) = 'true'" });

	private static final TagInfo _td_jet_get_153_259 = new TagInfo("jet:get",	153,259,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_153_307 = new TagInfo("jet:get",	153,307,new String[] { "select" },new String[] { "$urlfield/@name" });

	private static final TagInfo _td_jet_get_153_346 = new TagInfo("jet:get",	153,346,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_153_394 = new TagInfo("jet:get",	153,394,new String[] { "select" },new String[] { "$urlfield/@name" });

	/**
	 * Related-side parameters for the single object read their values through the relationship,
	 * for example address_id=${customer.address.id}&, rather than from a row variable.
	 */
	private static final TagInfo _td_jet_iterate_153_455 = new TagInfo("jet:iterate",153,455,new String[] { "select", "var" },new String[] { "$relatedType/fields", "urlfield" });

	private static final TagInfo _td_jet_if_153_512 = new TagInfo("jet:if",153,	512,new String[] { "test" },new String[] { "string($urlfield/@primaryKey) = 'true'" });

	private static final TagInfo _td_jet_get_153_566 = new TagInfo("jet:get",	153,566,new String[] { "select" },new String[] { "lower-case($relatedType/@name)" });

	private static final TagInfo _td_jet_get_153_617 = new TagInfo("jet:get",	153,617,new String[] { "select" },new String[] { "$urlfield/@name" });

	private static final TagInfo _td_jet_get_153_656 = new TagInfo("jet:get",	153,656,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_153_704 = new TagInfo("jet:get",	153,704,new String[] { "select" },new String[] { "$relationship/@name" });

	private static final TagInfo _td_jet_get_153_745 = new TagInfo("jet:get",	153,745,new String[] { "select" },new String[] { "$urlfield/@name" });

	/**
	 * The delete link descriptors copy the edit link ones, giving /deleteCustomerAddress.html with
	 * the same parameters.
	 */
	private static final TagInfo _td_jet_get_155_72 = new TagInfo("jet:get",155,	72,	new String[] { "select" },new String[] { "$dataType/@name" });

	private static final TagInfo _td_jet_get_155_108 = new TagInfo("jet:get",155,	108,new String[] { "select" },new String[] { "$relatedType/@name" });

	private static final TagInfo _td_jet_iterate_155_153 = new TagInfo("jet:iterate",155,153,new String[] { "select", "var" },new String[] { "$dataType/fields", "urlfield" });

	private static final TagInfo _td_jet_if_155_207 = new TagInfo("jet:if",155,	207,new String[] { "test" },new String[] { "string($urlfield/@primaryKey) = 'true'" });

	private static final TagInfo _td_jet_get_155_261 = new TagInfo("jet:get",155,	261,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_155_309 = new TagInfo("jet:get",155,	309,new String[] { "select" },new String[] { "$urlfield/@name" });

	private static final TagInfo _td_jet_get_155_348 = new TagInfo("jet:get",155,	348,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_155_396 = new TagInfo("jet:get",155,	396,new String[] { "select" },new String[] { "$urlfield/@name" });

	private static final TagInfo _td_jet_iterate_155_457 = new TagInfo("jet:iterate",155,457,new String[] { "select", "var" },new String[] { "$relatedType/fields", "urlfield" });

	private static final TagInfo _td_jet_if_155_514 = new TagInfo("jet:if",155,514,new String[] { "test" },new String[] { "string($urlfield/@primaryKey) = 'true'" });

	private static final TagInfo _td_jet_get_155_568 = new TagInfo("jet:get",	155,568,new String[] { "select" },new String[] { "lower-case($relatedType/@name)" });

	private static final TagInfo _td_jet_get_155_619 = new TagInfo("jet:get",155,	619,new String[] { "select" },new String[] { "$urlfield/@name" });

	private static final TagInfo _td_jet_get_155_658 = new TagInfo("jet:get",155,	658,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_155_706 = new TagInfo("jet:get",155,	706,new String[] { "select" },new String[] { "$relationship/@name" });

	private static final TagInfo _td_jet_get_155_747 = new TagInfo("jet:get",155,	747,new String[] { "select" },new String[] { "$urlfield/@name" });

	/**
	 * Mirror of the not-null guard, built from the same lower-cased names but with == null. When
	 * the page runs, exactly one of the two c:if blocks renders.
	 */
	private static final TagInfo _td_jet_get_158_19 = new TagInfo("jet:get",158,19,	new String[] { "select" },	new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_158_67 = new TagInfo("jet:get",158,67,	new String[] { "select" },	new String[] { "lower-case($relationship/@name)" });

	/**
	 * New link for a missing related object: /newCustomerAddress.html with only the owner's key
	 * parameters.
	 */
	private static final TagInfo _td_jet_get_160_69 = new TagInfo("jet:get",160,69,	new String[] { "select" },	new String[] { "$dataType/@name" });

	private static final TagInfo _td_jet_get_160_105 = new TagInfo("jet:get",	160,105,new String[] { "select" },new String[] { "$relatedType/@name" });

	private static final TagInfo _td_jet_iterate_160_150 = new TagInfo("jet:iterate",	160,150,new String[] { "select", "var" },new String[] { "$dataType/fields", "field" });

	private static final TagInfo _td_jet_if_160_201 = new TagInfo("jet:if",160,	201,new String[] { "test" },new String[] { "$field/@primaryKey = 'true'" });

	private static final TagInfo _td_jet_get_160_244 = new TagInfo("jet:get",160,	244,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_160_292 = new TagInfo("jet:get",160,	292,new String[] { "select" },new String[] { "$field/@name" });

	private static final TagInfo _td_jet_get_160_328 = new TagInfo("jet:get",160,	328,new String[] { "select" },new String[] { "lower-case($dataType/@name)" });

	private static final TagInfo _td_jet_get_160_376 = new TagInfo("jet:get",160,	376,new String[] { "select" },new String[] { "$field/@name" });

	private static final TagInfo _td_jet_get_160_490 = new TagInfo("jet:get",160,	490,new String[] { "select" },new String[] { "lower-case($relatedType/@name)" });

	/**
	 * Runs every tag against the caller's context and writer. out starts as jetOut and is swapped
	 * for nested writers inside each choose and when, then restored, so text outside those blocks
	 * goes straight to the caller's writer. Nothing is returned; all results are written.
	 */
	public void generate(org.eclipse.jet.JET2Context context, org.eclipse.jet.JET2Writer jetOut) {
		org.eclipse.jet.JET2Writer out = jetOut;
		// Writes the page directive before any other output. isELIgnored is false, so the
		// container evaluates the ${...} expressions written later when the page runs.
		out.write("<%@page language=\"java\" isELIgnored=\"false\" contentType=\"text/html; charset=ISO-8859-1\" pageEncoding=\"ISO-8859-1\"%>"); //$NON-NLS-1$
		out.write(NL);
		// Includes a shared file when the JSP is translated. The page written here declares no
		// taglib directive itself, so the fmt: and c: prefixes used below must be declared through
		// this include.
		out.write("<jsp:directive.include file=\"/WEB-INF/sitemesh-decorators/include.jsp\"/>"); //$NON-NLS-1$
		out.write(NL);
		out.write("<html>"); //$NON-NLS-1$
		out.write(NL);
		out.write("<head>"); //$NON-NLS-1$
		out.write(NL);
		// The title text and the type name end up on the same line, because the get that follows
		// writes straight to out with no separator.
		out.write("<title>View "); //$NON-NLS-1$
		{
			// Top-level get: created fresh from the factory and given a null runtime parent
			// because it is not nested in another tag. doStart evaluates the select and writes the
			// result to out, and doEnd completes the tag. Every other get in this method follows
			// the same four steps.
			RuntimeTagElement _jettag_jet_get_13_13 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_13_13); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_get_13_13.setRuntimeParent(null);
			_jettag_jet_get_13_13.setTagInfo(_td_jet_get_13_13);
			_jettag_jet_get_13_13.doStart(context, out);
			_jettag_jet_get_13_13.doEnd();
		}
		out.write("</title>"); //$NON-NLS-1$
		out.write(NL);
		out.write("</head>"); //$NON-NLS-1$
		out.write(NL);
		out.write("<body>"); //$NON-NLS-1$
		out.write(NL);
		// Opens the bundle declaration. The lower-cased type name and -resources complete the
		// bundle name.
		out.write("<fmt:setBundle basename=\"bundles."); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_16_34 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_16_34); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_get_16_34.setRuntimeParent(null);
			_jettag_jet_get_16_34.setTagInfo(_td_jet_get_16_34);
			_jettag_jet_get_16_34.doStart(context, out);
			_jettag_jet_get_16_34.doEnd();
		}
		out.write("-resources\"/>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t<p>"); //$NON-NLS-1$
		out.write(NL);
		// The back link uses the JSP request context path, which is evaluated when the page runs,
		// not during generation.
		out.write("\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/index"); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_18_67 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_18_67); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_get_18_67.setRuntimeParent(null);
			_jettag_jet_get_18_67.setTagInfo(_td_jet_get_18_67);
			_jettag_jet_get_18_67.doStart(context, out);
			_jettag_jet_get_18_67.doEnd();
		}
		out.write(".html\"><fmt:message key=\"navigation.back\"/></a>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t</p>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t<h2><fmt:message key=\""); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_20_24 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_20_24); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_get_20_24.setRuntimeParent(null);
			_jettag_jet_get_20_24.setTagInfo(_td_jet_get_20_24);
			_jettag_jet_get_20_24.doStart(context, out);
			_jettag_jet_get_20_24.doEnd();
		}
		out.write(".title\"/></h2><br/>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t\t"); //$NON-NLS-1$
		out.write(NL);
		// Opens the record table. Rows are added only for displayable fields, so a type with no
		// displayable fields produces an empty table.
		out.write("\t<table>"); //$NON-NLS-1$
		out.write(NL);
		{
			// Field loop: doStart selects the fields, and the while runs once per field.
			// handleBodyContent at the end of each pass moves to the next field, and doEnd closes
			// the loop.
			RuntimeTagElement _jettag_jet_iterate_23_3 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_23_3); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_iterate_23_3.setRuntimeParent(null);
			_jettag_jet_iterate_23_3.setTagInfo(_td_jet_iterate_23_3);
			_jettag_jet_iterate_23_3.doStart(context, out);
			while (_jettag_jet_iterate_23_3.okToProcessBody()) {
				// Stores whether the current field is displayable, casting the field variable the
				// iterate just bound. It must run before the if tag below is started, because that
				// tag evaluates $displayable. Each pass overwrites the value.
				context.setVariable("displayable", CrudUtils.isFieldDisplayable((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
				context.setVariable("pattern", CrudUtils.getDefaultPattern((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
				{
					RuntimeTagElement _jettag_jet_if_26_4 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_26_4); //$NON-NLS-1$ //$NON-NLS-2$
					// A nested tag takes its enclosing tag as runtime parent, here the iterate, so
					// the if belongs to the current pass.
					_jettag_jet_if_26_4.setRuntimeParent(_jettag_jet_iterate_23_3);
					_jettag_jet_if_26_4.setTagInfo(_td_jet_if_26_4);
					_jettag_jet_if_26_4.doStart(context, out);
					// Writes the row only when displayable is true. The row holds a label cell
					// keyed by the type and field names and a value cell chosen by field type.
					while (_jettag_jet_if_26_4.okToProcessBody()) {
						out.write("\t\t<tr>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t<td class=\"tdLabel\">"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t\t<fmt:message key=\""); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_29_23 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_29_23); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_get_29_23.setRuntimeParent(_jettag_jet_if_26_4);
							_jettag_jet_get_29_23.setTagInfo(_td_jet_get_29_23);
							_jettag_jet_get_29_23.doStart(context, out);
							_jettag_jet_get_29_23.doEnd();
						}
						out.write("."); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_29_71 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_29_71); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_get_29_71.setRuntimeParent(_jettag_jet_if_26_4);
							_jettag_jet_get_29_71.setTagInfo(_td_jet_get_29_71);
							_jettag_jet_get_29_71.doStart(context, out);
							_jettag_jet_get_29_71.doEnd();
						}
						out.write(".title\"/>:"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t</td>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t\t<td>"); //$NON-NLS-1$
						out.write(NL);
						{
							// The choose starts on the row's writer, but on each pass its body
							// goes to a nested content writer. handleBodyContent then hands that
							// buffer to the choose, which decides what reaches the saved writer.
							RuntimeTagElement _jettag_jet_choose_32_5 = context.getTagFactory().createRuntimeTag(_jetns_jet, "choose", "jet:choose", _td_jet_choose_32_5); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_choose_32_5.setRuntimeParent(_jettag_jet_if_26_4);
							_jettag_jet_choose_32_5.setTagInfo(_td_jet_choose_32_5);
							_jettag_jet_choose_32_5.doStart(context, out);
							// Keeps the writer in use before the choose so it can be put back
							// after the loop.
							org.eclipse.jet.JET2Writer _jettag_jet_choose_32_5_saved_out = out;
							while (_jettag_jet_choose_32_5.okToProcessBody()) {
								out = out.newNestedContentWriter();
								{
									RuntimeTagElement _jettag_jet_when_33_6 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_33_6); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_when_33_6.setRuntimeParent(_jettag_jet_choose_32_5);
									_jettag_jet_when_33_6.setTagInfo(_td_jet_when_33_6);
									// Each branch tag starts on the choose's nested writer, which
									// is what out holds at this point, not the row writer.
									_jettag_jet_when_33_6.doStart(context, out);
									org.eclipse.jet.JET2Writer _jettag_jet_when_33_6_saved_out = out;
									while (_jettag_jet_when_33_6.okToProcessBody()) {
										// Each when writes its body into a nested writer of its
										// own and passes it to handleBodyContent, so the when and
										// choose tags decide which buffered branch is kept.
										out = out.newNestedContentWriter();
										// Date value written as fmt:formatDate with dateStyle
										// short and type date. The EL path is built from the two
										// gets and the literal .time.
										out.write("\t\t\t\t\t\t<fmt:formatDate dateStyle=\"short\" type=\"date\" value=\"${"); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_34_62 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_34_62); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_get_34_62.setRuntimeParent(_jettag_jet_when_33_6);
											_jettag_jet_get_34_62.setTagInfo(_td_jet_get_34_62);
											_jettag_jet_get_34_62.doStart(context, out);
											_jettag_jet_get_34_62.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_34_110 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_34_110); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_get_34_110.setRuntimeParent(_jettag_jet_when_33_6);
											_jettag_jet_get_34_110.setTagInfo(_td_jet_get_34_110);
											_jettag_jet_get_34_110.doStart(context, out);
											_jettag_jet_get_34_110.doEnd();
										}
										out.write(".time}\"/>"); //$NON-NLS-1$
										out.write(NL);
										// Gives the when its buffered branch text. This call has
										// to come after every write of the pass.
										_jettag_jet_when_33_6.handleBodyContent(out);
									}
									// Restores the writer from before this when. Without this, the
									// next when would start on this when's nested writer and write
									// its branch into it.
									out = _jettag_jet_when_33_6_saved_out;
									_jettag_jet_when_33_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_when_36_6 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_36_6); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_when_36_6.setRuntimeParent(_jettag_jet_choose_32_5);
									_jettag_jet_when_36_6.setTagInfo(_td_jet_when_36_6);
									_jettag_jet_when_36_6.doStart(context, out);
									org.eclipse.jet.JET2Writer _jettag_jet_when_36_6_saved_out = out;
									while (_jettag_jet_when_36_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										out.write("\t\t\t\t\t\t<fmt:formatDate dateStyle=\"short\" type=\"both\" value=\"${"); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_37_62 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_37_62); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_get_37_62.setRuntimeParent(_jettag_jet_when_36_6);
											_jettag_jet_get_37_62.setTagInfo(_td_jet_get_37_62);
											_jettag_jet_get_37_62.doStart(context, out);
											_jettag_jet_get_37_62.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_37_110 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_37_110); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_get_37_110.setRuntimeParent(_jettag_jet_when_36_6);
											_jettag_jet_get_37_110.setTagInfo(_td_jet_get_37_110);
											_jettag_jet_get_37_110.doStart(context, out);
											_jettag_jet_get_37_110.doEnd();
										}
										out.write(".time}\"/>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_36_6.handleBodyContent(out);
									}
									out = _jettag_jet_when_36_6_saved_out;
									_jettag_jet_when_36_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_when_39_6 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_39_6); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_when_39_6.setRuntimeParent(_jettag_jet_choose_32_5);
									_jettag_jet_when_39_6.setTagInfo(_td_jet_when_39_6);
									_jettag_jet_when_39_6.doStart(context, out);
									org.eclipse.jet.JET2Writer _jettag_jet_when_39_6_saved_out = out;
									while (_jettag_jet_when_39_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										out.write("\t\t\t\t\t\t<fmt:formatDate timeStyle=\"short\" type=\"time\" value=\"${"); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_40_62 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_40_62); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_get_40_62.setRuntimeParent(_jettag_jet_when_39_6);
											_jettag_jet_get_40_62.setTagInfo(_td_jet_get_40_62);
											_jettag_jet_get_40_62.doStart(context, out);
											_jettag_jet_get_40_62.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_40_110 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_40_110); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_get_40_110.setRuntimeParent(_jettag_jet_when_39_6);
											_jettag_jet_get_40_110.setTagInfo(_td_jet_get_40_110);
											_jettag_jet_get_40_110.doStart(context, out);
											_jettag_jet_get_40_110.doEnd();
										}
										out.write(".time}\"/>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_when_39_6.handleBodyContent(out);
									}
									out = _jettag_jet_when_39_6_saved_out;
									_jettag_jet_when_39_6.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_otherwise_42_6 = context.getTagFactory().createRuntimeTag(_jetns_jet, "otherwise", "jet:otherwise", _td_jet_otherwise_42_6); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_otherwise_42_6.setRuntimeParent(_jettag_jet_choose_32_5);
									_jettag_jet_otherwise_42_6.setTagInfo(_td_jet_otherwise_42_6);
									_jettag_jet_otherwise_42_6.doStart(context, out);
									org.eclipse.jet.JET2Writer _jettag_jet_otherwise_42_6_saved_out = out;
									while (_jettag_jet_otherwise_42_6.okToProcessBody()) {
										out = out.newNestedContentWriter();
										// Fallback value written as c:out, which escapes XML
										// characters by default when the page runs, over the path
										// ${type.field} with no .time.
										out.write("\t\t\t\t\t\t<c:out value=\"${"); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_43_9 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_43_9); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_get_43_9.setRuntimeParent(_jettag_jet_otherwise_42_6);
											_jettag_jet_get_43_9.setTagInfo(_td_jet_get_43_9);
											_jettag_jet_get_43_9.doStart(context, out);
											_jettag_jet_get_43_9.doEnd();
										}
										out.write("."); //$NON-NLS-1$
										{
											RuntimeTagElement _jettag_jet_get_43_57 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_43_57); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_get_43_57.setRuntimeParent(_jettag_jet_otherwise_42_6);
											_jettag_jet_get_43_57.setTagInfo(_td_jet_get_43_57);
											_jettag_jet_get_43_57.doStart(context, out);
											_jettag_jet_get_43_57.doEnd();
										}
										out.write("}\"/>"); //$NON-NLS-1$
										out.write(NL);
										_jettag_jet_otherwise_42_6.handleBodyContent(out);
									}
									out = _jettag_jet_otherwise_42_6_saved_out;
									_jettag_jet_otherwise_42_6.doEnd();
								}
								// Passes the choose's buffered output, the text of its branches,
								// to the choose tag at the end of its pass.
								_jettag_jet_choose_32_5.handleBodyContent(out);
							}
							// Back to the row writer, so the closing td and tr tags are written
							// outside the choose.
							out = _jettag_jet_choose_32_5_saved_out;
							_jettag_jet_choose_32_5.doEnd();
						}
						out.write("\t\t\t</td>"); //$NON-NLS-1$
						out.write(NL);
						out.write("\t\t</tr>"); //$NON-NLS-1$
						out.write(NL);
						// Ends the if body. When displayable is false, none of the row text above
						// is written.
						_jettag_jet_if_26_4.handleBodyContent(out);
					}
					_jettag_jet_if_26_4.doEnd();
				}
				// Advances to the next field. With none left, okToProcessBody turns false and the
				// loop ends.
				_jettag_jet_iterate_23_3.handleBodyContent(out);
			}
			_jettag_jet_iterate_23_3.doEnd();
		}
		// Closes the record table. The action links follow in their own paragraph.
		out.write("\t</table>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t<p>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/edit"); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_52_66 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_52_66); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_get_52_66.setRuntimeParent(null);
			_jettag_jet_get_52_66.setTagInfo(_td_jet_get_52_66);
			_jettag_jet_get_52_66.doStart(context, out);
			_jettag_jet_get_52_66.doEnd();
		}
		// Starts the query string. With no primary key fields nothing is appended, and the link
		// ends in .html?.
		out.write(".html?"); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_iterate_52_108 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_52_108); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_iterate_52_108.setRuntimeParent(null);
			_jettag_jet_iterate_52_108.setTagInfo(_td_jet_iterate_52_108);
			_jettag_jet_iterate_52_108.doStart(context, out);
			// Query loop over the type's fields. Its parent is null because this iterate is
			// top-level.
			while (_jettag_jet_iterate_52_108.okToProcessBody()) {
				{
					RuntimeTagElement _jettag_jet_if_52_159 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_52_159); //$NON-NLS-1$ //$NON-NLS-2$
					_jettag_jet_if_52_159.setRuntimeParent(_jettag_jet_iterate_52_108);
					_jettag_jet_if_52_159.setTagInfo(_td_jet_if_52_159);
					_jettag_jet_if_52_159.doStart(context, out);
					while (_jettag_jet_if_52_159.okToProcessBody()) {
						{
							RuntimeTagElement _jettag_jet_get_52_202 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_52_202); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_get_52_202.setRuntimeParent(_jettag_jet_if_52_159);
							_jettag_jet_get_52_202.setTagInfo(_td_jet_get_52_202);
							_jettag_jet_get_52_202.doStart(context, out);
							_jettag_jet_get_52_202.doEnd();
						}
						// For a key field id on Customer, this write and the ones around it
						// produce id=${customer.id}&. The trailing & is kept even after the last
						// key.
						out.write("=${"); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_52_238 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_52_238); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_get_52_238.setRuntimeParent(_jettag_jet_if_52_159);
							_jettag_jet_get_52_238.setTagInfo(_td_jet_get_52_238);
							_jettag_jet_get_52_238.doStart(context, out);
							_jettag_jet_get_52_238.doEnd();
						}
						out.write("."); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_52_286 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_52_286); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_get_52_286.setRuntimeParent(_jettag_jet_if_52_159);
							_jettag_jet_get_52_286.setTagInfo(_td_jet_get_52_286);
							_jettag_jet_get_52_286.doStart(context, out);
							_jettag_jet_get_52_286.doEnd();
						}
						out.write("}&"); //$NON-NLS-1$
						_jettag_jet_if_52_159.handleBodyContent(out);
					}
					_jettag_jet_if_52_159.doEnd();
				}
				_jettag_jet_iterate_52_108.handleBodyContent(out);
			}
			_jettag_jet_iterate_52_108.doEnd();
		}
		// Closes the href and gives the link its navigation.edit label.
		out.write("\"><fmt:message key=\"navigation.edit\"/></a>"); //$NON-NLS-1$
		out.write(NL);
		// The delete link is built exactly like the edit link above, with delete in place of edit.
		out.write("\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/delete"); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_get_53_68 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_53_68); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_get_53_68.setRuntimeParent(null);
			_jettag_jet_get_53_68.setTagInfo(_td_jet_get_53_68);
			_jettag_jet_get_53_68.doStart(context, out);
			_jettag_jet_get_53_68.doEnd();
		}
		out.write(".html?"); //$NON-NLS-1$
		{
			RuntimeTagElement _jettag_jet_iterate_53_110 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_53_110); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_iterate_53_110.setRuntimeParent(null);
			_jettag_jet_iterate_53_110.setTagInfo(_td_jet_iterate_53_110);
			_jettag_jet_iterate_53_110.doStart(context, out);
			while (_jettag_jet_iterate_53_110.okToProcessBody()) {
				{
					RuntimeTagElement _jettag_jet_if_53_161 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_53_161); //$NON-NLS-1$ //$NON-NLS-2$
					_jettag_jet_if_53_161.setRuntimeParent(_jettag_jet_iterate_53_110);
					_jettag_jet_if_53_161.setTagInfo(_td_jet_if_53_161);
					_jettag_jet_if_53_161.doStart(context, out);
					while (_jettag_jet_if_53_161.okToProcessBody()) {
						{
							RuntimeTagElement _jettag_jet_get_53_204 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_53_204); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_get_53_204.setRuntimeParent(_jettag_jet_if_53_161);
							_jettag_jet_get_53_204.setTagInfo(_td_jet_get_53_204);
							_jettag_jet_get_53_204.doStart(context, out);
							_jettag_jet_get_53_204.doEnd();
						}
						out.write("=${"); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_53_240 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_53_240); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_get_53_240.setRuntimeParent(_jettag_jet_if_53_161);
							_jettag_jet_get_53_240.setTagInfo(_td_jet_get_53_240);
							_jettag_jet_get_53_240.doStart(context, out);
							_jettag_jet_get_53_240.doEnd();
						}
						out.write("."); //$NON-NLS-1$
						{
							RuntimeTagElement _jettag_jet_get_53_288 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_53_288); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_get_53_288.setRuntimeParent(_jettag_jet_if_53_161);
							_jettag_jet_get_53_288.setTagInfo(_td_jet_get_53_288);
							_jettag_jet_get_53_288.doStart(context, out);
							_jettag_jet_get_53_288.doEnd();
						}
						out.write("}&"); //$NON-NLS-1$
						_jettag_jet_if_53_161.handleBodyContent(out);
					}
					_jettag_jet_if_53_161.doEnd();
				}
				_jettag_jet_iterate_53_110.handleBodyContent(out);
			}
			_jettag_jet_iterate_53_110.doEnd();
		}
		// The navigation.delete label ends the link. The next writes close the record's action
		// paragraph.
		out.write("\"><fmt:message key=\"navigation.delete\"/></a>"); //$NON-NLS-1$
		out.write(NL);
		out.write(" \t</p>"); //$NON-NLS-1$
		out.write(NL);
		out.write("\t"); //$NON-NLS-1$
		out.write(NL);
		{
			// Top-level relationship loop. Each relationship's section is written in the order the
			// relationships are selected.
			RuntimeTagElement _jettag_jet_iterate_56_2 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_56_2); //$NON-NLS-1$ //$NON-NLS-2$
			_jettag_jet_iterate_56_2.setRuntimeParent(null);
			_jettag_jet_iterate_56_2.setTagInfo(_td_jet_iterate_56_2);
			_jettag_jet_iterate_56_2.doStart(context, out);
			while (_jettag_jet_iterate_56_2.okToProcessBody()) {
				{
					// setVariable has no body: doStart binds relatedType and doEnd finishes the
					// tag, so the variable is available to every tag that follows in this pass.
					RuntimeTagElement _jettag_jet_setVariable_57_3 = context.getTagFactory().createRuntimeTag(_jetns_jet, "setVariable", "jet:setVariable", _td_jet_setVariable_57_3); //$NON-NLS-1$ //$NON-NLS-2$
					_jettag_jet_setVariable_57_3.setRuntimeParent(_jettag_jet_iterate_56_2);
					_jettag_jet_setVariable_57_3.setTagInfo(_td_jet_setVariable_57_3);
					_jettag_jet_setVariable_57_3.doStart(context, out);
					_jettag_jet_setVariable_57_3.doEnd();
				}
				// The section heading is keyed by the related type, not by the relationship name,
				// so two relationships to the same type get the same heading.
				out.write("\t\t<h2><fmt:message key=\""); //$NON-NLS-1$
				{
					RuntimeTagElement _jettag_jet_get_58_25 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_58_25); //$NON-NLS-1$ //$NON-NLS-2$
					_jettag_jet_get_58_25.setRuntimeParent(_jettag_jet_iterate_56_2);
					_jettag_jet_get_58_25.setTagInfo(_td_jet_get_58_25);
					_jettag_jet_get_58_25.doStart(context, out);
					_jettag_jet_get_58_25.doEnd();
				}
				out.write(".title\"/></h2><br/>"); //$NON-NLS-1$
				out.write(NL);
				{
					// Relationship choose. Its body goes to a nested writer, and the MANY when and
					// the otherwise are its only two branches.
					RuntimeTagElement _jettag_jet_choose_59_3 = context.getTagFactory().createRuntimeTag(_jetns_jet, "choose", "jet:choose", _td_jet_choose_59_3); //$NON-NLS-1$ //$NON-NLS-2$
					_jettag_jet_choose_59_3.setRuntimeParent(_jettag_jet_iterate_56_2);
					_jettag_jet_choose_59_3.setTagInfo(_td_jet_choose_59_3);
					_jettag_jet_choose_59_3.doStart(context, out);
					org.eclipse.jet.JET2Writer _jettag_jet_choose_59_3_saved_out = out;
					while (_jettag_jet_choose_59_3.okToProcessBody()) {
						out = out.newNestedContentWriter();
						{
							RuntimeTagElement _jettag_jet_when_60_4 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_60_4); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_when_60_4.setRuntimeParent(_jettag_jet_choose_59_3);
							_jettag_jet_when_60_4.setTagInfo(_td_jet_when_60_4);
							_jettag_jet_when_60_4.doStart(context, out);
							org.eclipse.jet.JET2Writer _jettag_jet_when_60_4_saved_out = out;
							// Collection branch for a MANY relationship: a header row, one
							// c:forEach row per item, then a new link.
							while (_jettag_jet_when_60_4.okToProcessBody()) {
								out = out.newNestedContentWriter();
								out.write("\t\t\t\t<table class=\"table\">"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t<tr>"); //$NON-NLS-1$
								out.write(NL);
								{
									RuntimeTagElement _jettag_jet_iterate_63_7 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_63_7); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_63_7.setRuntimeParent(_jettag_jet_when_60_4);
									_jettag_jet_iterate_63_7.setTagInfo(_td_jet_iterate_63_7);
									_jettag_jet_iterate_63_7.doStart(context, out);
									while (_jettag_jet_iterate_63_7.okToProcessBody()) {
										// Recomputes displayable for the related field just bound,
										// so the header test below sees that field and not the
										// last field of the record table.
										context.setVariable("displayable", CrudUtils.isFieldDisplayable((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
										{
											RuntimeTagElement _jettag_jet_if_65_8 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_65_8); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_if_65_8.setRuntimeParent(_jettag_jet_iterate_63_7);
											_jettag_jet_if_65_8.setTagInfo(_td_jet_if_65_8);
											_jettag_jet_if_65_8.doStart(context, out);
											while (_jettag_jet_if_65_8.okToProcessBody()) {
												// Header cell label key built from the lower-cased
												// related type and field names, for example
												// order.total.title.
												out.write("\t\t\t\t\t\t<th class=\"tableTitle\">"); //$NON-NLS-1$
												out.write(NL);
												out.write("\t\t\t\t\t\t\t<fmt:message key=\""); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_67_26 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_67_26); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_67_26.setRuntimeParent(_jettag_jet_if_65_8);
													_jettag_jet_get_67_26.setTagInfo(_td_jet_get_67_26);
													_jettag_jet_get_67_26.doStart(context, out);
													_jettag_jet_get_67_26.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_67_77 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_67_77); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_67_77.setRuntimeParent(_jettag_jet_if_65_8);
													_jettag_jet_get_67_77.setTagInfo(_td_jet_get_67_77);
													_jettag_jet_get_67_77.doStart(context, out);
													_jettag_jet_get_67_77.doEnd();
												}
												out.write(".title\"/>"); //$NON-NLS-1$
												out.write(NL);
												out.write("\t\t\t\t\t\t</th>"); //$NON-NLS-1$
												out.write(NL);
												_jettag_jet_if_65_8.handleBodyContent(out);
											}
											_jettag_jet_if_65_8.doEnd();
										}
										_jettag_jet_iterate_63_7.handleBodyContent(out);
									}
									_jettag_jet_iterate_63_7.doEnd();
								}
								// Closes the header row before the c:forEach opens.
								out.write("\t\t\t\t\t</tr>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t<c:forEach items=\"${"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_72_26 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_72_26); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_72_26.setRuntimeParent(_jettag_jet_when_60_4);
									_jettag_jet_get_72_26.setTagInfo(_td_jet_get_72_26);
									_jettag_jet_get_72_26.doStart(context, out);
									_jettag_jet_get_72_26.doEnd();
								}
								out.write("."); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_72_75 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_72_75); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_72_75.setRuntimeParent(_jettag_jet_when_60_4);
									_jettag_jet_get_72_75.setTagInfo(_td_jet_get_72_75);
									_jettag_jet_get_72_75.doStart(context, out);
									_jettag_jet_get_72_75.doEnd();
								}
								// Binds each item to current and the loop status to i. Every value
								// and link written in the row reads current.
								out.write("}\" var=\"current\"  varStatus=\"i\">\t"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t<c:choose>"); //$NON-NLS-1$
								out.write(NL);
								// When the page runs, i.count starts at 1, so odd rows (1, 3, …)
								// get tableRow2 and even rows (2, 4, …) get tableRow1.
								out.write("\t\t\t\t\t\t\t<c:when test=\"${(i.count) % 2 == 0}\">"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t    \t<c:set var=\"rowclass\" value=\"tableRow1\"/>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t\t</c:when>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t\t<c:otherwise>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t    \t<c:set var=\"rowclass\" value=\"tableRow2\"/>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t\t</c:otherwise>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t</c:choose>"); //$NON-NLS-1$
								out.write(NL);
								// The row element takes the class chosen just above for this item.
								out.write("\t\t\t\t\t<tr class=\"${rowclass}\">"); //$NON-NLS-1$
								out.write(NL);
								{
									// Cell loop over the related fields, parented to the MANY
									// when. It is expanded once here, and the resulting cells
									// repeat for each item when the page runs.
									RuntimeTagElement _jettag_jet_iterate_82_7 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_82_7); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_82_7.setRuntimeParent(_jettag_jet_when_60_4);
									_jettag_jet_iterate_82_7.setTagInfo(_td_jet_iterate_82_7);
									_jettag_jet_iterate_82_7.doStart(context, out);
									while (_jettag_jet_iterate_82_7.okToProcessBody()) {
										// Sets displayable for the related field the iterate
										// bound. The second when of the choose below tests it.
										context.setVariable("displayable", CrudUtils.isFieldDisplayable((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
										context.setVariable("pattern", CrudUtils.getDefaultPattern((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
										{
											RuntimeTagElement _jettag_jet_choose_85_8 = context.getTagFactory().createRuntimeTag(_jetns_jet, "choose", "jet:choose", _td_jet_choose_85_8); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_choose_85_8.setRuntimeParent(_jettag_jet_iterate_82_7);
											_jettag_jet_choose_85_8.setTagInfo(_td_jet_choose_85_8);
											_jettag_jet_choose_85_8.doStart(context, out);
											org.eclipse.jet.JET2Writer _jettag_jet_choose_85_8_saved_out = out;
											// The cell choose buffers its branches in a nested
											// writer, like every choose in this method.
											while (_jettag_jet_choose_85_8.okToProcessBody()) {
												out = out.newNestedContentWriter();
												{
													RuntimeTagElement _jettag_jet_when_86_9 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_86_9); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_when_86_9.setRuntimeParent(_jettag_jet_choose_85_8);
													_jettag_jet_when_86_9.setTagInfo(_td_jet_when_86_9);
													_jettag_jet_when_86_9.doStart(context, out);
													org.eclipse.jet.JET2Writer _jettag_jet_when_86_9_saved_out = out;
													while (_jettag_jet_when_86_9.okToProcessBody()) {
														out = out.newNestedContentWriter();
														// Key field cell: opens a td and a link to the
														// select page for this row.
														out.write("\t\t\t\t\t\t<td>"); //$NON-NLS-1$
														out.write(NL);
														out.write("\t\t\t\t\t\t\t<a href=\"${pageContext.request.contextPath}/select"); //$NON-NLS-1$
														{
															RuntimeTagElement _jettag_jet_get_88_58 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_58); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_get_88_58.setRuntimeParent(_jettag_jet_when_86_9);
															_jettag_jet_get_88_58.setTagInfo(_td_jet_get_88_58);
															_jettag_jet_get_88_58.doStart(context, out);
															_jettag_jet_get_88_58.doEnd();
														}
														{
															RuntimeTagElement _jettag_jet_get_88_94 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_94); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_get_88_94.setRuntimeParent(_jettag_jet_when_86_9);
															_jettag_jet_get_88_94.setTagInfo(_td_jet_get_88_94);
															_jettag_jet_get_88_94.doStart(context, out);
															_jettag_jet_get_88_94.doEnd();
														}
														// The select link's query string starts here: the
														// owner's keys first, then the row's keys.
														out.write(".html?"); //$NON-NLS-1$
														{
															RuntimeTagElement _jettag_jet_iterate_88_139 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_88_139); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_iterate_88_139.setRuntimeParent(_jettag_jet_when_86_9);
															_jettag_jet_iterate_88_139.setTagInfo(_td_jet_iterate_88_139);
															_jettag_jet_iterate_88_139.doStart(context, out);
															while (_jettag_jet_iterate_88_139.okToProcessBody()) {
																{
																	RuntimeTagElement _jettag_jet_if_88_193 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_88_193); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_if_88_193.setRuntimeParent(_jettag_jet_iterate_88_139);
																	_jettag_jet_if_88_193.setTagInfo(_td_jet_if_88_193);
																	_jettag_jet_if_88_193.doStart(context, out);
																	while (_jettag_jet_if_88_193.okToProcessBody()) {
																		{
																			RuntimeTagElement _jettag_jet_get_88_247 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_247); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_88_247.setRuntimeParent(_jettag_jet_if_88_193);
																			_jettag_jet_get_88_247.setTagInfo(_td_jet_get_88_247);
																			_jettag_jet_get_88_247.doStart(context, out);
																			_jettag_jet_get_88_247.doEnd();
																		}
																		// The underscore joins the lower-cased type name to
																		// the key name, so parameters from the two types
																		// stay apart even when both keys are named id:
																		// customer_id versus order_id.
																		out.write("_"); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_88_295 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_295); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_88_295.setRuntimeParent(_jettag_jet_if_88_193);
																			_jettag_jet_get_88_295.setTagInfo(_td_jet_get_88_295);
																			_jettag_jet_get_88_295.doStart(context, out);
																			_jettag_jet_get_88_295.doEnd();
																		}
																		out.write("=${"); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_88_334 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_334); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_88_334.setRuntimeParent(_jettag_jet_if_88_193);
																			_jettag_jet_get_88_334.setTagInfo(_td_jet_get_88_334);
																			_jettag_jet_get_88_334.doStart(context, out);
																			_jettag_jet_get_88_334.doEnd();
																		}
																		out.write("."); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_88_382 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_382); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_88_382.setRuntimeParent(_jettag_jet_if_88_193);
																			_jettag_jet_get_88_382.setTagInfo(_td_jet_get_88_382);
																			_jettag_jet_get_88_382.doStart(context, out);
																			_jettag_jet_get_88_382.doEnd();
																		}
																		out.write("}&"); //$NON-NLS-1$
																		_jettag_jet_if_88_193.handleBodyContent(out);
																	}
																	_jettag_jet_if_88_193.doEnd();
																}
																_jettag_jet_iterate_88_139.handleBodyContent(out);
															}
															_jettag_jet_iterate_88_139.doEnd();
														}
														{
															RuntimeTagElement _jettag_jet_iterate_88_443 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_88_443); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_iterate_88_443.setRuntimeParent(_jettag_jet_when_86_9);
															_jettag_jet_iterate_88_443.setTagInfo(_td_jet_iterate_88_443);
															_jettag_jet_iterate_88_443.doStart(context, out);
															while (_jettag_jet_iterate_88_443.okToProcessBody()) {
																{
																	RuntimeTagElement _jettag_jet_if_88_500 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_88_500); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_if_88_500.setRuntimeParent(_jettag_jet_iterate_88_443);
																	_jettag_jet_if_88_500.setTagInfo(_td_jet_if_88_500);
																	_jettag_jet_if_88_500.doStart(context, out);
																	while (_jettag_jet_if_88_500.okToProcessBody()) {
																		{
																			RuntimeTagElement _jettag_jet_get_88_554 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_554); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_88_554.setRuntimeParent(_jettag_jet_if_88_500);
																			_jettag_jet_get_88_554.setTagInfo(_td_jet_get_88_554);
																			_jettag_jet_get_88_554.doStart(context, out);
																			_jettag_jet_get_88_554.doEnd();
																		}
																		out.write("_"); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_88_605 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_605); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_88_605.setRuntimeParent(_jettag_jet_if_88_500);
																			_jettag_jet_get_88_605.setTagInfo(_td_jet_get_88_605);
																			_jettag_jet_get_88_605.doStart(context, out);
																			_jettag_jet_get_88_605.doEnd();
																		}
																		// The related key value is read from current, the
																		// row variable, not from the record.
																		out.write("=${current."); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_88_652 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_652); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_88_652.setRuntimeParent(_jettag_jet_if_88_500);
																			_jettag_jet_get_88_652.setTagInfo(_td_jet_get_88_652);
																			_jettag_jet_get_88_652.doStart(context, out);
																			_jettag_jet_get_88_652.doEnd();
																		}
																		out.write("}&"); //$NON-NLS-1$
																		_jettag_jet_if_88_500.handleBodyContent(out);
																	}
																	_jettag_jet_if_88_500.doEnd();
																}
																_jettag_jet_iterate_88_443.handleBodyContent(out);
															}
															_jettag_jet_iterate_88_443.doEnd();
														}
														// Closes the href, keeping the trailing & of the
														// last key, and starts the link text.
														out.write("\"><c:out value=\"${current."); //$NON-NLS-1$
														{
															RuntimeTagElement _jettag_jet_get_88_725 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_88_725); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_get_88_725.setRuntimeParent(_jettag_jet_when_86_9);
															_jettag_jet_get_88_725.setTagInfo(_td_jet_get_88_725);
															_jettag_jet_get_88_725.doStart(context, out);
															_jettag_jet_get_88_725.doEnd();
														}
														// Ends the link and the key cell.
														out.write("}\"/></a>"); //$NON-NLS-1$
														out.write(NL);
														out.write("\t\t\t\t\t\t</td>"); //$NON-NLS-1$
														out.write(NL);
														_jettag_jet_when_86_9.handleBodyContent(out);
													}
													out = _jettag_jet_when_86_9_saved_out;
													_jettag_jet_when_86_9.doEnd();
												}
												{
													RuntimeTagElement _jettag_jet_when_91_9 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_91_9); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_when_91_9.setRuntimeParent(_jettag_jet_choose_85_8);
													_jettag_jet_when_91_9.setTagInfo(_td_jet_when_91_9);
													_jettag_jet_when_91_9.doStart(context, out);
													org.eclipse.jet.JET2Writer _jettag_jet_when_91_9_saved_out = out;
													while (_jettag_jet_when_91_9.okToProcessBody()) {
														out = out.newNestedContentWriter();
														// Value cell for a displayable non-key field.
														out.write("\t\t\t\t\t\t<td>"); //$NON-NLS-1$
														out.write(NL);
														{
															RuntimeTagElement _jettag_jet_choose_93_10 = context.getTagFactory().createRuntimeTag(_jetns_jet, "choose", "jet:choose", _td_jet_choose_93_10); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_choose_93_10.setRuntimeParent(_jettag_jet_when_91_9);
															_jettag_jet_choose_93_10.setTagInfo(_td_jet_choose_93_10);
															_jettag_jet_choose_93_10.doStart(context, out);
															org.eclipse.jet.JET2Writer _jettag_jet_choose_93_10_saved_out = out;
															while (_jettag_jet_choose_93_10.okToProcessBody()) {
																out = out.newNestedContentWriter();
																{
																	RuntimeTagElement _jettag_jet_when_94_11 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_94_11); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_when_94_11.setRuntimeParent(_jettag_jet_choose_93_10);
																	_jettag_jet_when_94_11.setTagInfo(_td_jet_when_94_11);
																	_jettag_jet_when_94_11.doStart(context, out);
																	org.eclipse.jet.JET2Writer _jettag_jet_when_94_11_saved_out = out;
																	while (_jettag_jet_when_94_11.okToProcessBody()) {
																		out = out.newNestedContentWriter();
																		// Same date formatting as the record table, but over
																		// the value path ${current.field.time}.
																		out.write("\t\t\t\t\t\t\t\t\t\t\t<fmt:formatDate dateStyle=\"short\" type=\"date\" value=\"${current."); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_95_75 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_95_75); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_95_75.setRuntimeParent(_jettag_jet_when_94_11);
																			_jettag_jet_get_95_75.setTagInfo(_td_jet_get_95_75);
																			_jettag_jet_get_95_75.doStart(context, out);
																			_jettag_jet_get_95_75.doEnd();
																		}
																		out.write(".time}\"/>"); //$NON-NLS-1$
																		out.write(NL);
																		_jettag_jet_when_94_11.handleBodyContent(out);
																	}
																	out = _jettag_jet_when_94_11_saved_out;
																	_jettag_jet_when_94_11.doEnd();
																}
																{
																	RuntimeTagElement _jettag_jet_when_97_11 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_97_11); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_when_97_11.setRuntimeParent(_jettag_jet_choose_93_10);
																	_jettag_jet_when_97_11.setTagInfo(_td_jet_when_97_11);
																	_jettag_jet_when_97_11.doStart(context, out);
																	org.eclipse.jet.JET2Writer _jettag_jet_when_97_11_saved_out = out;
																	while (_jettag_jet_when_97_11.okToProcessBody()) {
																		out = out.newNestedContentWriter();
																		out.write("\t\t\t\t\t\t\t\t\t\t\t<fmt:formatDate dateStyle=\"short\" type=\"both\" value=\"${current."); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_98_75 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_98_75); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_98_75.setRuntimeParent(_jettag_jet_when_97_11);
																			_jettag_jet_get_98_75.setTagInfo(_td_jet_get_98_75);
																			_jettag_jet_get_98_75.doStart(context, out);
																			_jettag_jet_get_98_75.doEnd();
																		}
																		out.write(".time}\"/>"); //$NON-NLS-1$
																		out.write(NL);
																		_jettag_jet_when_97_11.handleBodyContent(out);
																	}
																	out = _jettag_jet_when_97_11_saved_out;
																	_jettag_jet_when_97_11.doEnd();
																}
																{
																	RuntimeTagElement _jettag_jet_when_100_11 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_100_11); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_when_100_11.setRuntimeParent(_jettag_jet_choose_93_10);
																	_jettag_jet_when_100_11.setTagInfo(_td_jet_when_100_11);
																	_jettag_jet_when_100_11.doStart(context, out);
																	org.eclipse.jet.JET2Writer _jettag_jet_when_100_11_saved_out = out;
																	while (_jettag_jet_when_100_11.okToProcessBody()) {
																		out = out.newNestedContentWriter();
																		out.write("\t\t\t\t\t\t\t\t\t\t\t<fmt:formatDate timeStyle=\"short\" type=\"time\" value=\"${current."); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_101_75 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_101_75); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_101_75.setRuntimeParent(_jettag_jet_when_100_11);
																			_jettag_jet_get_101_75.setTagInfo(_td_jet_get_101_75);
																			_jettag_jet_get_101_75.doStart(context, out);
																			_jettag_jet_get_101_75.doEnd();
																		}
																		out.write(".time}\"/>"); //$NON-NLS-1$
																		out.write(NL);
																		_jettag_jet_when_100_11.handleBodyContent(out);
																	}
																	out = _jettag_jet_when_100_11_saved_out;
																	_jettag_jet_when_100_11.doEnd();
																}
																{
																	RuntimeTagElement _jettag_jet_otherwise_103_11 = context.getTagFactory().createRuntimeTag(_jetns_jet, "otherwise", "jet:otherwise", _td_jet_otherwise_103_11); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_otherwise_103_11.setRuntimeParent(_jettag_jet_choose_93_10);
																	_jettag_jet_otherwise_103_11.setTagInfo(_td_jet_otherwise_103_11);
																	_jettag_jet_otherwise_103_11.doStart(context, out);
																	org.eclipse.jet.JET2Writer _jettag_jet_otherwise_103_11_saved_out = out;
																	while (_jettag_jet_otherwise_103_11.okToProcessBody()) {
																		out = out.newNestedContentWriter();
																		// Fallback row value written with c:out from
																		// current.
																		out.write("\t\t\t\t\t\t\t\t\t\t\t<c:out value=\"${current."); //$NON-NLS-1$
																		{
																			RuntimeTagElement _jettag_jet_get_104_22 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_104_22); //$NON-NLS-1$ //$NON-NLS-2$
																			_jettag_jet_get_104_22.setRuntimeParent(_jettag_jet_otherwise_103_11);
																			_jettag_jet_get_104_22.setTagInfo(_td_jet_get_104_22);
																			_jettag_jet_get_104_22.doStart(context, out);
																			_jettag_jet_get_104_22.doEnd();
																		}
																		out.write("}\"/>"); //$NON-NLS-1$
																		out.write(NL);
																		_jettag_jet_otherwise_103_11.handleBodyContent(out);
																	}
																	out = _jettag_jet_otherwise_103_11_saved_out;
																	_jettag_jet_otherwise_103_11.doEnd();
																}
																_jettag_jet_choose_93_10.handleBodyContent(out);
															}
															out = _jettag_jet_choose_93_10_saved_out;
															_jettag_jet_choose_93_10.doEnd();
														}
														out.write("\t\t\t\t\t\t</td>"); //$NON-NLS-1$
														out.write(NL);
														_jettag_jet_when_91_9.handleBodyContent(out);
													}
													out = _jettag_jet_when_91_9_saved_out;
													_jettag_jet_when_91_9.doEnd();
												}
												_jettag_jet_choose_85_8.handleBodyContent(out);
											}
											out = _jettag_jet_choose_85_8_saved_out;
											_jettag_jet_choose_85_8.doEnd();
										}
										// Next related field; the row ends after the last one.
										_jettag_jet_iterate_82_7.handleBodyContent(out);
									}
									_jettag_jet_iterate_82_7.doEnd();
								}
								// Closes the row, then the forEach, then the table, the reverse of
								// the order they were opened.
								out.write("\t\t\t\t\t</tr>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t</c:forEach>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t</table>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t<p>"); //$NON-NLS-1$
								out.write(NL);
								// New link for adding an item to the collection. It carries only
								// the owner's key parameters, since there is no current item
								// outside the forEach.
								out.write("\t\t\t\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/new"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_115_68 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_115_68); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_115_68.setRuntimeParent(_jettag_jet_when_60_4);
									_jettag_jet_get_115_68.setTagInfo(_td_jet_get_115_68);
									_jettag_jet_get_115_68.doStart(context, out);
									_jettag_jet_get_115_68.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_get_115_104 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_115_104); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_115_104.setRuntimeParent(_jettag_jet_when_60_4);
									_jettag_jet_get_115_104.setTagInfo(_td_jet_get_115_104);
									_jettag_jet_get_115_104.doStart(context, out);
									_jettag_jet_get_115_104.doEnd();
								}
								out.write(".html?"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_iterate_115_149 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_115_149); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_115_149.setRuntimeParent(_jettag_jet_when_60_4);
									_jettag_jet_iterate_115_149.setTagInfo(_td_jet_iterate_115_149);
									_jettag_jet_iterate_115_149.doStart(context, out);
									while (_jettag_jet_iterate_115_149.okToProcessBody()) {
										{
											RuntimeTagElement _jettag_jet_if_115_200 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_115_200); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_if_115_200.setRuntimeParent(_jettag_jet_iterate_115_149);
											_jettag_jet_if_115_200.setTagInfo(_td_jet_if_115_200);
											_jettag_jet_if_115_200.doStart(context, out);
											while (_jettag_jet_if_115_200.okToProcessBody()) {
												{
													RuntimeTagElement _jettag_jet_get_115_243 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_115_243); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_115_243.setRuntimeParent(_jettag_jet_if_115_200);
													_jettag_jet_get_115_243.setTagInfo(_td_jet_get_115_243);
													_jettag_jet_get_115_243.doStart(context, out);
													_jettag_jet_get_115_243.doEnd();
												}
												out.write("_"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_115_291 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_115_291); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_115_291.setRuntimeParent(_jettag_jet_if_115_200);
													_jettag_jet_get_115_291.setTagInfo(_td_jet_get_115_291);
													_jettag_jet_get_115_291.doStart(context, out);
													_jettag_jet_get_115_291.doEnd();
												}
												out.write("=${"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_115_327 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_115_327); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_115_327.setRuntimeParent(_jettag_jet_if_115_200);
													_jettag_jet_get_115_327.setTagInfo(_td_jet_get_115_327);
													_jettag_jet_get_115_327.doStart(context, out);
													_jettag_jet_get_115_327.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_115_375 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_115_375); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_115_375.setRuntimeParent(_jettag_jet_if_115_200);
													_jettag_jet_get_115_375.setTagInfo(_td_jet_get_115_375);
													_jettag_jet_get_115_375.doStart(context, out);
													_jettag_jet_get_115_375.doEnd();
												}
												out.write("}&"); //$NON-NLS-1$
												_jettag_jet_if_115_200.handleBodyContent(out);
											}
											_jettag_jet_if_115_200.doEnd();
										}
										_jettag_jet_iterate_115_149.handleBodyContent(out);
									}
									_jettag_jet_iterate_115_149.doEnd();
								}
								// The label combines navigation.new with the related type's title
								// key.
								out.write("\"><fmt:message key=\"navigation.new\"/> <fmt:message key=\""); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_115_489 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_115_489); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_115_489.setRuntimeParent(_jettag_jet_when_60_4);
									_jettag_jet_get_115_489.setTagInfo(_td_jet_get_115_489);
									_jettag_jet_get_115_489.doStart(context, out);
									_jettag_jet_get_115_489.doEnd();
								}
								out.write(".title\"/></a>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t</p>"); //$NON-NLS-1$
								out.write(NL);
								_jettag_jet_when_60_4.handleBodyContent(out);
							}
							// Restores the choose's writer after the MANY branch, so the otherwise
							// starts on the same writer the when did.
							out = _jettag_jet_when_60_4_saved_out;
							_jettag_jet_when_60_4.doEnd();
						}
						{
							RuntimeTagElement _jettag_jet_otherwise_118_4 = context.getTagFactory().createRuntimeTag(_jetns_jet, "otherwise", "jet:otherwise", _td_jet_otherwise_118_4); //$NON-NLS-1$ //$NON-NLS-2$
							_jettag_jet_otherwise_118_4.setRuntimeParent(_jettag_jet_choose_59_3);
							_jettag_jet_otherwise_118_4.setTagInfo(_td_jet_otherwise_118_4);
							_jettag_jet_otherwise_118_4.doStart(context, out);
							org.eclipse.jet.JET2Writer _jettag_jet_otherwise_118_4_saved_out = out;
							// Single-object branch, taken for any cardinality other than MANY.
							while (_jettag_jet_otherwise_118_4.okToProcessBody()) {
								out = out.newNestedContentWriter();
								// Single-quoted c:if test. The related object's details and its
								// edit and delete links render only when the object is present
								// when the page runs.
								out.write("\t\t\t\t<c:if test='${"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_119_19 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_119_19); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_119_19.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_119_19.setTagInfo(_td_jet_get_119_19);
									_jettag_jet_get_119_19.doStart(context, out);
									_jettag_jet_get_119_19.doEnd();
								}
								out.write("."); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_119_67 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_119_67); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_119_67.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_119_67.setTagInfo(_td_jet_get_119_67);
									_jettag_jet_get_119_67.doStart(context, out);
									_jettag_jet_get_119_67.doEnd();
								}
								out.write(" != null}'>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t<table class=\"table\">"); //$NON-NLS-1$
								out.write(NL);
								{
									RuntimeTagElement _jettag_jet_iterate_122_7 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_122_7); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_122_7.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_iterate_122_7.setTagInfo(_td_jet_iterate_122_7);
									_jettag_jet_iterate_122_7.doStart(context, out);
									// Related field loop for the detail table. displayable is
									// recomputed for each field before the if below tests it.
									while (_jettag_jet_iterate_122_7.okToProcessBody()) {
										context.setVariable("displayable", CrudUtils.isFieldDisplayable((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
										context.setVariable("pattern", CrudUtils.getDefaultPattern((Field)context.getVariable("field"))); //$NON-NLS-1$ //$NON-NLS-2$
										{
											RuntimeTagElement _jettag_jet_if_125_8 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_125_8); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_if_125_8.setRuntimeParent(_jettag_jet_iterate_122_7);
											_jettag_jet_if_125_8.setTagInfo(_td_jet_if_125_8);
											_jettag_jet_if_125_8.doStart(context, out);
											while (_jettag_jet_if_125_8.okToProcessBody()) {
												out.write("\t\t\t\t\t\t<tr>"); //$NON-NLS-1$
												out.write(NL);
												out.write("\t\t\t\t\t\t\t<td  class=\"tdLabel\">"); //$NON-NLS-1$
												out.write(NL);
												out.write("\t\t\t\t\t\t\t\t<fmt:message key=\""); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_128_27 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_128_27); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_128_27.setRuntimeParent(_jettag_jet_if_125_8);
													_jettag_jet_get_128_27.setTagInfo(_td_jet_get_128_27);
													_jettag_jet_get_128_27.doStart(context, out);
													_jettag_jet_get_128_27.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_128_78 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_128_78); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_128_78.setRuntimeParent(_jettag_jet_if_125_8);
													_jettag_jet_get_128_78.setTagInfo(_td_jet_get_128_78);
													_jettag_jet_get_128_78.doStart(context, out);
													_jettag_jet_get_128_78.doEnd();
												}
												out.write(".title\"/>:"); //$NON-NLS-1$
												out.write(NL);
												out.write("\t\t\t\t\t\t\t</td>"); //$NON-NLS-1$
												out.write(NL);
												out.write("\t\t\t\t\t\t\t<td>"); //$NON-NLS-1$
												out.write(NL);
												{
													RuntimeTagElement _jettag_jet_choose_131_9 = context.getTagFactory().createRuntimeTag(_jetns_jet, "choose", "jet:choose", _td_jet_choose_131_9); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_choose_131_9.setRuntimeParent(_jettag_jet_if_125_8);
													_jettag_jet_choose_131_9.setTagInfo(_td_jet_choose_131_9);
													_jettag_jet_choose_131_9.doStart(context, out);
													org.eclipse.jet.JET2Writer _jettag_jet_choose_131_9_saved_out = out;
													while (_jettag_jet_choose_131_9.okToProcessBody()) {
														out = out.newNestedContentWriter();
														{
															RuntimeTagElement _jettag_jet_when_132_10 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_132_10); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_when_132_10.setRuntimeParent(_jettag_jet_choose_131_9);
															_jettag_jet_when_132_10.setTagInfo(_td_jet_when_132_10);
															_jettag_jet_when_132_10.doStart(context, out);
															org.eclipse.jet.JET2Writer _jettag_jet_when_132_10_saved_out = out;
															while (_jettag_jet_when_132_10.okToProcessBody()) {
																out = out.newNestedContentWriter();
																// Date value reached through the relationship. For
																// type Customer, relationship address and field
																// since, the path is ${customer.address.since.time}.
																out.write("\t\t\t\t\t\t\t\t\t\t<fmt:formatDate dateStyle=\"short\" type=\"date\" value=\"${"); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_133_66 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_133_66); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_133_66.setRuntimeParent(_jettag_jet_when_132_10);
																	_jettag_jet_get_133_66.setTagInfo(_td_jet_get_133_66);
																	_jettag_jet_get_133_66.doStart(context, out);
																	_jettag_jet_get_133_66.doEnd();
																}
																out.write("."); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_133_114 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_133_114); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_133_114.setRuntimeParent(_jettag_jet_when_132_10);
																	_jettag_jet_get_133_114.setTagInfo(_td_jet_get_133_114);
																	_jettag_jet_get_133_114.doStart(context, out);
																	_jettag_jet_get_133_114.doEnd();
																}
																out.write("."); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_133_155 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_133_155); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_133_155.setRuntimeParent(_jettag_jet_when_132_10);
																	_jettag_jet_get_133_155.setTagInfo(_td_jet_get_133_155);
																	_jettag_jet_get_133_155.doStart(context, out);
																	_jettag_jet_get_133_155.doEnd();
																}
																out.write(".time}\"/>"); //$NON-NLS-1$
																out.write(NL);
																_jettag_jet_when_132_10.handleBodyContent(out);
															}
															out = _jettag_jet_when_132_10_saved_out;
															_jettag_jet_when_132_10.doEnd();
														}
														{
															RuntimeTagElement _jettag_jet_when_135_10 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_135_10); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_when_135_10.setRuntimeParent(_jettag_jet_choose_131_9);
															_jettag_jet_when_135_10.setTagInfo(_td_jet_when_135_10);
															_jettag_jet_when_135_10.doStart(context, out);
															org.eclipse.jet.JET2Writer _jettag_jet_when_135_10_saved_out = out;
															while (_jettag_jet_when_135_10.okToProcessBody()) {
																out = out.newNestedContentWriter();
																out.write("\t\t\t\t\t\t\t\t\t\t<fmt:formatDate dateStyle=\"short\" type=\"both\" value=\"${"); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_136_66 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_136_66); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_136_66.setRuntimeParent(_jettag_jet_when_135_10);
																	_jettag_jet_get_136_66.setTagInfo(_td_jet_get_136_66);
																	_jettag_jet_get_136_66.doStart(context, out);
																	_jettag_jet_get_136_66.doEnd();
																}
																out.write("."); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_136_114 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_136_114); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_136_114.setRuntimeParent(_jettag_jet_when_135_10);
																	_jettag_jet_get_136_114.setTagInfo(_td_jet_get_136_114);
																	_jettag_jet_get_136_114.doStart(context, out);
																	_jettag_jet_get_136_114.doEnd();
																}
																out.write("."); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_136_155 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_136_155); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_136_155.setRuntimeParent(_jettag_jet_when_135_10);
																	_jettag_jet_get_136_155.setTagInfo(_td_jet_get_136_155);
																	_jettag_jet_get_136_155.doStart(context, out);
																	_jettag_jet_get_136_155.doEnd();
																}
																out.write(".time}\"/>"); //$NON-NLS-1$
																out.write(NL);
																_jettag_jet_when_135_10.handleBodyContent(out);
															}
															out = _jettag_jet_when_135_10_saved_out;
															_jettag_jet_when_135_10.doEnd();
														}
														{
															RuntimeTagElement _jettag_jet_when_138_10 = context.getTagFactory().createRuntimeTag(_jetns_jet, "when", "jet:when", _td_jet_when_138_10); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_when_138_10.setRuntimeParent(_jettag_jet_choose_131_9);
															_jettag_jet_when_138_10.setTagInfo(_td_jet_when_138_10);
															_jettag_jet_when_138_10.doStart(context, out);
															org.eclipse.jet.JET2Writer _jettag_jet_when_138_10_saved_out = out;
															while (_jettag_jet_when_138_10.okToProcessBody()) {
																out = out.newNestedContentWriter();
																out.write("\t\t\t\t\t\t\t\t\t\t<fmt:formatDate timeStyle=\"short\" type=\"time\" value=\"${"); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_139_66 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_139_66); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_139_66.setRuntimeParent(_jettag_jet_when_138_10);
																	_jettag_jet_get_139_66.setTagInfo(_td_jet_get_139_66);
																	_jettag_jet_get_139_66.doStart(context, out);
																	_jettag_jet_get_139_66.doEnd();
																}
																out.write("."); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_139_114 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_139_114); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_139_114.setRuntimeParent(_jettag_jet_when_138_10);
																	_jettag_jet_get_139_114.setTagInfo(_td_jet_get_139_114);
																	_jettag_jet_get_139_114.doStart(context, out);
																	_jettag_jet_get_139_114.doEnd();
																}
																out.write("."); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_139_155 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_139_155); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_139_155.setRuntimeParent(_jettag_jet_when_138_10);
																	_jettag_jet_get_139_155.setTagInfo(_td_jet_get_139_155);
																	_jettag_jet_get_139_155.doStart(context, out);
																	_jettag_jet_get_139_155.doEnd();
																}
																out.write(".time}\"/>"); //$NON-NLS-1$
																out.write(NL);
																_jettag_jet_when_138_10.handleBodyContent(out);
															}
															out = _jettag_jet_when_138_10_saved_out;
															_jettag_jet_when_138_10.doEnd();
														}
														{
															RuntimeTagElement _jettag_jet_otherwise_141_10 = context.getTagFactory().createRuntimeTag(_jetns_jet, "otherwise", "jet:otherwise", _td_jet_otherwise_141_10); //$NON-NLS-1$ //$NON-NLS-2$
															_jettag_jet_otherwise_141_10.setRuntimeParent(_jettag_jet_choose_131_9);
															_jettag_jet_otherwise_141_10.setTagInfo(_td_jet_otherwise_141_10);
															_jettag_jet_otherwise_141_10.doStart(context, out);
															org.eclipse.jet.JET2Writer _jettag_jet_otherwise_141_10_saved_out = out;
															while (_jettag_jet_otherwise_141_10.okToProcessBody()) {
																out = out.newNestedContentWriter();
																// Fallback for the related object: c:out over a path
																// such as ${customer.address.street}, with the type
																// name lower-cased and the relationship and field
																// names as stored.
																out.write("\t\t\t\t\t\t\t\t\t\t<c:out value=\"${"); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_142_13 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_142_13); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_142_13.setRuntimeParent(_jettag_jet_otherwise_141_10);
																	_jettag_jet_get_142_13.setTagInfo(_td_jet_get_142_13);
																	_jettag_jet_get_142_13.doStart(context, out);
																	_jettag_jet_get_142_13.doEnd();
																}
																out.write("."); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_142_61 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_142_61); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_142_61.setRuntimeParent(_jettag_jet_otherwise_141_10);
																	_jettag_jet_get_142_61.setTagInfo(_td_jet_get_142_61);
																	_jettag_jet_get_142_61.doStart(context, out);
																	_jettag_jet_get_142_61.doEnd();
																}
																out.write("."); //$NON-NLS-1$
																{
																	RuntimeTagElement _jettag_jet_get_142_102 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_142_102); //$NON-NLS-1$ //$NON-NLS-2$
																	_jettag_jet_get_142_102.setRuntimeParent(_jettag_jet_otherwise_141_10);
																	_jettag_jet_get_142_102.setTagInfo(_td_jet_get_142_102);
																	_jettag_jet_get_142_102.doStart(context, out);
																	_jettag_jet_get_142_102.doEnd();
																}
																out.write("}\"/>"); //$NON-NLS-1$
																out.write(NL);
																_jettag_jet_otherwise_141_10.handleBodyContent(out);
															}
															out = _jettag_jet_otherwise_141_10_saved_out;
															_jettag_jet_otherwise_141_10.doEnd();
														}
														_jettag_jet_choose_131_9.handleBodyContent(out);
													}
													out = _jettag_jet_choose_131_9_saved_out;
													_jettag_jet_choose_131_9.doEnd();
												}
												out.write("\t\t\t\t\t\t\t\t"); //$NON-NLS-1$
												out.write(NL);
												out.write("\t\t\t\t\t\t\t</td>"); //$NON-NLS-1$
												out.write(NL);
												out.write("\t\t\t\t\t\t</tr>"); //$NON-NLS-1$
												out.write(NL);
												_jettag_jet_if_125_8.handleBodyContent(out);
											}
											_jettag_jet_if_125_8.doEnd();
										}
										_jettag_jet_iterate_122_7.handleBodyContent(out);
									}
									_jettag_jet_iterate_122_7.doEnd();
								}
								// Closes the detail table before the action paragraph.
								out.write("\t\t\t\t\t</table>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t<p>"); //$NON-NLS-1$
								out.write(NL);
								// Edit link for the single related object, named after both types
								// with their case kept.
								out.write("\t\t\t\t\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/edit"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_153_70 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_70); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_153_70.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_153_70.setTagInfo(_td_jet_get_153_70);
									_jettag_jet_get_153_70.doStart(context, out);
									_jettag_jet_get_153_70.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_get_153_106 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_106); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_153_106.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_153_106.setTagInfo(_td_jet_get_153_106);
									_jettag_jet_get_153_106.doStart(context, out);
									_jettag_jet_get_153_106.doEnd();
								}
								out.write(".html?"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_iterate_153_151 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_153_151); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_153_151.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_iterate_153_151.setTagInfo(_td_jet_iterate_153_151);
									_jettag_jet_iterate_153_151.doStart(context, out);
									// Owner keys come first, named with the lower-cased type name
									// and read from the record.
									while (_jettag_jet_iterate_153_151.okToProcessBody()) {
										{
											RuntimeTagElement _jettag_jet_if_153_205 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_153_205); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_if_153_205.setRuntimeParent(_jettag_jet_iterate_153_151);
											_jettag_jet_if_153_205.setTagInfo(_td_jet_if_153_205);
											_jettag_jet_if_153_205.doStart(context, out);
											while (_jettag_jet_if_153_205.okToProcessBody()) {
												{
													RuntimeTagElement _jettag_jet_get_153_259 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_259); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_259.setRuntimeParent(_jettag_jet_if_153_205);
													_jettag_jet_get_153_259.setTagInfo(_td_jet_get_153_259);
													_jettag_jet_get_153_259.doStart(context, out);
													_jettag_jet_get_153_259.doEnd();
												}
												out.write("_"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_153_307 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_307); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_307.setRuntimeParent(_jettag_jet_if_153_205);
													_jettag_jet_get_153_307.setTagInfo(_td_jet_get_153_307);
													_jettag_jet_get_153_307.doStart(context, out);
													_jettag_jet_get_153_307.doEnd();
												}
												out.write("=${"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_153_346 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_346); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_346.setRuntimeParent(_jettag_jet_if_153_205);
													_jettag_jet_get_153_346.setTagInfo(_td_jet_get_153_346);
													_jettag_jet_get_153_346.doStart(context, out);
													_jettag_jet_get_153_346.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_153_394 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_394); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_394.setRuntimeParent(_jettag_jet_if_153_205);
													_jettag_jet_get_153_394.setTagInfo(_td_jet_get_153_394);
													_jettag_jet_get_153_394.doStart(context, out);
													_jettag_jet_get_153_394.doEnd();
												}
												out.write("}&"); //$NON-NLS-1$
												_jettag_jet_if_153_205.handleBodyContent(out);
											}
											_jettag_jet_if_153_205.doEnd();
										}
										_jettag_jet_iterate_153_151.handleBodyContent(out);
									}
									_jettag_jet_iterate_153_151.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_iterate_153_455 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_153_455); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_153_455.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_iterate_153_455.setTagInfo(_td_jet_iterate_153_455);
									_jettag_jet_iterate_153_455.doStart(context, out);
									// Related keys come second, read through the relationship from
									// the record, since this branch has no row variable.
									while (_jettag_jet_iterate_153_455.okToProcessBody()) {
										{
											RuntimeTagElement _jettag_jet_if_153_512 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_153_512); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_if_153_512.setRuntimeParent(_jettag_jet_iterate_153_455);
											_jettag_jet_if_153_512.setTagInfo(_td_jet_if_153_512);
											_jettag_jet_if_153_512.doStart(context, out);
											while (_jettag_jet_if_153_512.okToProcessBody()) {
												{
													RuntimeTagElement _jettag_jet_get_153_566 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_566); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_566.setRuntimeParent(_jettag_jet_if_153_512);
													_jettag_jet_get_153_566.setTagInfo(_td_jet_get_153_566);
													_jettag_jet_get_153_566.doStart(context, out);
													_jettag_jet_get_153_566.doEnd();
												}
												out.write("_"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_153_617 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_617); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_617.setRuntimeParent(_jettag_jet_if_153_512);
													_jettag_jet_get_153_617.setTagInfo(_td_jet_get_153_617);
													_jettag_jet_get_153_617.doStart(context, out);
													_jettag_jet_get_153_617.doEnd();
												}
												out.write("=${"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_153_656 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_656); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_656.setRuntimeParent(_jettag_jet_if_153_512);
													_jettag_jet_get_153_656.setTagInfo(_td_jet_get_153_656);
													_jettag_jet_get_153_656.doStart(context, out);
													_jettag_jet_get_153_656.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_153_704 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_704); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_704.setRuntimeParent(_jettag_jet_if_153_512);
													_jettag_jet_get_153_704.setTagInfo(_td_jet_get_153_704);
													_jettag_jet_get_153_704.doStart(context, out);
													_jettag_jet_get_153_704.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_153_745 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_153_745); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_153_745.setRuntimeParent(_jettag_jet_if_153_512);
													_jettag_jet_get_153_745.setTagInfo(_td_jet_get_153_745);
													_jettag_jet_get_153_745.doStart(context, out);
													_jettag_jet_get_153_745.doEnd();
												}
												out.write("}&"); //$NON-NLS-1$
												_jettag_jet_if_153_512.handleBodyContent(out);
											}
											_jettag_jet_if_153_512.doEnd();
										}
										_jettag_jet_iterate_153_455.handleBodyContent(out);
									}
									_jettag_jet_iterate_153_455.doEnd();
								}
								out.write("\"><fmt:message key=\"navigation.edit\"/></a>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t"); //$NON-NLS-1$
								out.write(NL);
								// The delete link mirrors the edit link just written, with delete
								// in place of edit.
								out.write("\t\t\t\t\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/delete"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_155_72 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_72); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_155_72.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_155_72.setTagInfo(_td_jet_get_155_72);
									_jettag_jet_get_155_72.doStart(context, out);
									_jettag_jet_get_155_72.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_get_155_108 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_108); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_155_108.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_155_108.setTagInfo(_td_jet_get_155_108);
									_jettag_jet_get_155_108.doStart(context, out);
									_jettag_jet_get_155_108.doEnd();
								}
								out.write(".html?"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_iterate_155_153 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_155_153); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_155_153.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_iterate_155_153.setTagInfo(_td_jet_iterate_155_153);
									_jettag_jet_iterate_155_153.doStart(context, out);
									while (_jettag_jet_iterate_155_153.okToProcessBody()) {
										{
											RuntimeTagElement _jettag_jet_if_155_207 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_155_207); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_if_155_207.setRuntimeParent(_jettag_jet_iterate_155_153);
											_jettag_jet_if_155_207.setTagInfo(_td_jet_if_155_207);
											_jettag_jet_if_155_207.doStart(context, out);
											while (_jettag_jet_if_155_207.okToProcessBody()) {
												{
													RuntimeTagElement _jettag_jet_get_155_261 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_261); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_261.setRuntimeParent(_jettag_jet_if_155_207);
													_jettag_jet_get_155_261.setTagInfo(_td_jet_get_155_261);
													_jettag_jet_get_155_261.doStart(context, out);
													_jettag_jet_get_155_261.doEnd();
												}
												out.write("_"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_155_309 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_309); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_309.setRuntimeParent(_jettag_jet_if_155_207);
													_jettag_jet_get_155_309.setTagInfo(_td_jet_get_155_309);
													_jettag_jet_get_155_309.doStart(context, out);
													_jettag_jet_get_155_309.doEnd();
												}
												out.write("=${"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_155_348 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_348); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_348.setRuntimeParent(_jettag_jet_if_155_207);
													_jettag_jet_get_155_348.setTagInfo(_td_jet_get_155_348);
													_jettag_jet_get_155_348.doStart(context, out);
													_jettag_jet_get_155_348.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_155_396 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_396); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_396.setRuntimeParent(_jettag_jet_if_155_207);
													_jettag_jet_get_155_396.setTagInfo(_td_jet_get_155_396);
													_jettag_jet_get_155_396.doStart(context, out);
													_jettag_jet_get_155_396.doEnd();
												}
												out.write("}&"); //$NON-NLS-1$
												_jettag_jet_if_155_207.handleBodyContent(out);
											}
											_jettag_jet_if_155_207.doEnd();
										}
										_jettag_jet_iterate_155_153.handleBodyContent(out);
									}
									_jettag_jet_iterate_155_153.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_iterate_155_457 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_155_457); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_155_457.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_iterate_155_457.setTagInfo(_td_jet_iterate_155_457);
									_jettag_jet_iterate_155_457.doStart(context, out);
									while (_jettag_jet_iterate_155_457.okToProcessBody()) {
										{
											RuntimeTagElement _jettag_jet_if_155_514 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_155_514); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_if_155_514.setRuntimeParent(_jettag_jet_iterate_155_457);
											_jettag_jet_if_155_514.setTagInfo(_td_jet_if_155_514);
											_jettag_jet_if_155_514.doStart(context, out);
											while (_jettag_jet_if_155_514.okToProcessBody()) {
												{
													RuntimeTagElement _jettag_jet_get_155_568 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_568); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_568.setRuntimeParent(_jettag_jet_if_155_514);
													_jettag_jet_get_155_568.setTagInfo(_td_jet_get_155_568);
													_jettag_jet_get_155_568.doStart(context, out);
													_jettag_jet_get_155_568.doEnd();
												}
												out.write("_"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_155_619 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_619); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_619.setRuntimeParent(_jettag_jet_if_155_514);
													_jettag_jet_get_155_619.setTagInfo(_td_jet_get_155_619);
													_jettag_jet_get_155_619.doStart(context, out);
													_jettag_jet_get_155_619.doEnd();
												}
												out.write("=${"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_155_658 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_658); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_658.setRuntimeParent(_jettag_jet_if_155_514);
													_jettag_jet_get_155_658.setTagInfo(_td_jet_get_155_658);
													_jettag_jet_get_155_658.doStart(context, out);
													_jettag_jet_get_155_658.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_155_706 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_706); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_706.setRuntimeParent(_jettag_jet_if_155_514);
													_jettag_jet_get_155_706.setTagInfo(_td_jet_get_155_706);
													_jettag_jet_get_155_706.doStart(context, out);
													_jettag_jet_get_155_706.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_155_747 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_155_747); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_155_747.setRuntimeParent(_jettag_jet_if_155_514);
													_jettag_jet_get_155_747.setTagInfo(_td_jet_get_155_747);
													_jettag_jet_get_155_747.doStart(context, out);
													_jettag_jet_get_155_747.doEnd();
												}
												out.write("}&"); //$NON-NLS-1$
												_jettag_jet_if_155_514.handleBodyContent(out);
											}
											_jettag_jet_if_155_514.doEnd();
										}
										_jettag_jet_iterate_155_457.handleBodyContent(out);
									}
									_jettag_jet_iterate_155_457.doEnd();
								}
								// Ends the delete link. The following writes close the action
								// paragraph and the not-null c:if.
								out.write("\"><fmt:message key=\"navigation.delete\"/></a>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t</p>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t</c:if>"); //$NON-NLS-1$
								out.write(NL);
								// Second c:if with the opposite test. When the related object is
								// missing at page time, only this new link shows.
								out.write("\t\t\t\t<c:if test='${"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_158_19 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_158_19); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_158_19.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_158_19.setTagInfo(_td_jet_get_158_19);
									_jettag_jet_get_158_19.doStart(context, out);
									_jettag_jet_get_158_19.doEnd();
								}
								out.write("."); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_158_67 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_158_67); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_158_67.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_158_67.setTagInfo(_td_jet_get_158_67);
									_jettag_jet_get_158_67.doStart(context, out);
									_jettag_jet_get_158_67.doEnd();
								}
								out.write(" == null}'>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t<p>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t\t<a class=\"button\" href=\"${pageContext.request.contextPath}/new"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_160_69 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_160_69); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_160_69.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_160_69.setTagInfo(_td_jet_get_160_69);
									_jettag_jet_get_160_69.doStart(context, out);
									_jettag_jet_get_160_69.doEnd();
								}
								{
									RuntimeTagElement _jettag_jet_get_160_105 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_160_105); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_160_105.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_160_105.setTagInfo(_td_jet_get_160_105);
									_jettag_jet_get_160_105.doStart(context, out);
									_jettag_jet_get_160_105.doEnd();
								}
								// The query string for the new link carries the owner's key
								// parameters only.
								out.write(".html?"); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_iterate_160_150 = context.getTagFactory().createRuntimeTag(_jetns_jet, "iterate", "jet:iterate", _td_jet_iterate_160_150); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_iterate_160_150.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_iterate_160_150.setTagInfo(_td_jet_iterate_160_150);
									_jettag_jet_iterate_160_150.doStart(context, out);
									while (_jettag_jet_iterate_160_150.okToProcessBody()) {
										{
											RuntimeTagElement _jettag_jet_if_160_201 = context.getTagFactory().createRuntimeTag(_jetns_jet, "if", "jet:if", _td_jet_if_160_201); //$NON-NLS-1$ //$NON-NLS-2$
											_jettag_jet_if_160_201.setRuntimeParent(_jettag_jet_iterate_160_150);
											_jettag_jet_if_160_201.setTagInfo(_td_jet_if_160_201);
											_jettag_jet_if_160_201.doStart(context, out);
											while (_jettag_jet_if_160_201.okToProcessBody()) {
												{
													RuntimeTagElement _jettag_jet_get_160_244 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_160_244); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_160_244.setRuntimeParent(_jettag_jet_if_160_201);
													_jettag_jet_get_160_244.setTagInfo(_td_jet_get_160_244);
													_jettag_jet_get_160_244.doStart(context, out);
													_jettag_jet_get_160_244.doEnd();
												}
												out.write("_"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_160_292 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_160_292); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_160_292.setRuntimeParent(_jettag_jet_if_160_201);
													_jettag_jet_get_160_292.setTagInfo(_td_jet_get_160_292);
													_jettag_jet_get_160_292.doStart(context, out);
													_jettag_jet_get_160_292.doEnd();
												}
												out.write("=${"); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_160_328 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_160_328); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_160_328.setRuntimeParent(_jettag_jet_if_160_201);
													_jettag_jet_get_160_328.setTagInfo(_td_jet_get_160_328);
													_jettag_jet_get_160_328.doStart(context, out);
													_jettag_jet_get_160_328.doEnd();
												}
												out.write("."); //$NON-NLS-1$
												{
													RuntimeTagElement _jettag_jet_get_160_376 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_160_376); //$NON-NLS-1$ //$NON-NLS-2$
													_jettag_jet_get_160_376.setRuntimeParent(_jettag_jet_if_160_201);
													_jettag_jet_get_160_376.setTagInfo(_td_jet_get_160_376);
													_jettag_jet_get_160_376.doStart(context, out);
													_jettag_jet_get_160_376.doEnd();
												}
												out.write("}&"); //$NON-NLS-1$
												_jettag_jet_if_160_201.handleBodyContent(out);
											}
											_jettag_jet_if_160_201.doEnd();
										}
										_jettag_jet_iterate_160_150.handleBodyContent(out);
									}
									_jettag_jet_iterate_160_150.doEnd();
								}
								// The label combines navigation.new with the related type's title
								// key.
								out.write("\"><fmt:message key=\"navigation.new\"/> <fmt:message key=\""); //$NON-NLS-1$
								{
									RuntimeTagElement _jettag_jet_get_160_490 = context.getTagFactory().createRuntimeTag(_jetns_jet, "get", "jet:get", _td_jet_get_160_490); //$NON-NLS-1$ //$NON-NLS-2$
									_jettag_jet_get_160_490.setRuntimeParent(_jettag_jet_otherwise_118_4);
									_jettag_jet_get_160_490.setTagInfo(_td_jet_get_160_490);
									_jettag_jet_get_160_490.doStart(context, out);
									_jettag_jet_get_160_490.doEnd();
								}
								out.write(".title\"/></a>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t\t</p>"); //$NON-NLS-1$
								out.write(NL);
								out.write("\t\t\t\t</c:if>"); //$NON-NLS-1$
								out.write(NL);
								// Hands the otherwise branch's buffered text to the tag, as the
								// MANY when does with its own.
								_jettag_jet_otherwise_118_4.handleBodyContent(out);
							}
							out = _jettag_jet_otherwise_118_4_saved_out;
							_jettag_jet_otherwise_118_4.doEnd();
						}
						// End of the choose pass: the selected branch's buffered output goes to
						// the choose tag.
						_jettag_jet_choose_59_3.handleBodyContent(out);
					}
					// Restores the writer from before the choose, so the next relationship's
					// heading goes to the outer writer.
					out = _jettag_jet_choose_59_3_saved_out;
					_jettag_jet_choose_59_3.doEnd();
				}
				// Moves to the next relationship. relatedType is rebound at the start of the next
				// pass.
				_jettag_jet_iterate_56_2.handleBodyContent(out);
			}
			_jettag_jet_iterate_56_2.doEnd();
		}
		out.write("</body>"); //$NON-NLS-1$
		out.write(NL);
		// </html> is the last write and has no NL after it, so the output ends without a final
		// line break.
		out.write("</html>"); //$NON-NLS-1$
	}
}
