/*
 * Integration tests of the file generators, run inside the Equinox host. The generators write
 * JSPs, property bundles, web.xml and Java injections into workspace projects, copy resources,
 * merge properties files, choose templates by field type, and move output by project override. The
 * first test drives the shop action through the workbench. The others run one generation resource
 * directly, through a fresh CoreGenerationContext that holds "project" and "dataType". The write
 * and read helpers go through the workspace API, so generators and assertions see the same files.
 */
package org.zenlevik.core.generate.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.generator.file.PropertiesMerger;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.generate.util.FieldUtils;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.eclipse.util.ResourceUtils;

/**
 * The extension boots the host before any test, which provides the workspace, the extension
 * registry and the UI thread these tests need.
 */
@ExtendWith(EquinoxHost.class)
class FileGenerationTest {

	@Test
	void actionWritesThePagesAndBundleOfEveryDataTypeAndInjectsOnce() throws Exception {
		// openProject copies the bundled shop folder only when no "shop" project exists yet.
		// Otherwise it reopens and refreshes the one in the workspace.
		IProject shop = EquinoxHost.openProject(Path.of(getClass().getResource("/bundles/org.zenlevik.core.generate.tests.file/shop").toURI()), "shop");
		// The action runs twice with a hand edit in between. The assertions after the second run
		// show that edits survive and that injections are not repeated.
		runShopAction();
		String webXml = read(shop, "WebContent/WEB-INF/web.xml");
		assertFalse(webXml.contains("DOCTYPE"), webXml);
		// This changed display name stands in for a user's edit. The second run must leave it in
		// place, as checked further down.
		write(shop, "WebContent/WEB-INF/web.xml", webXml.replace(">shop<", ">my shop<"));
		runShopAction();

		String jsp = "WebContent/WEB-INF/jsp/";
		String customers = read(shop, jsp + "customer/CustomerList.jsp");
		// Each field type picks its own rendering. A TEXT field is printed through c:out, while a
		// DATE field is formatted from its .time value with type="date".
		assertTrue(customers.contains("TEXT") && customers.contains("<c:out value=\"${current.fullName}\"/>")
				&& customers.contains("DATE") && customers.contains("type=\"date\" value=\"${current.birthDate.time}\""), customers);
		String orders = read(shop, jsp + "order/OrderList.jsp");
		assertTrue(orders.contains("DATETIME") && orders.contains("type=\"both\" value=\"${current.placed.time}\"")
				&& orders.contains("DECIMAL") && orders.contains("${current.total}"), orders);
		assertTrue(read(shop, jsp + "customer/CustomerEdit.jsp").contains("path=\"fullName\""));
		assertTrue(read(shop, jsp + "customer/CustomerView.jsp").contains("customer.birthdate.title"));
		String customerOrders = read(shop, jsp + "customer/CustomerOrdersEdit.jsp");
		// Nested order pages format by type: the date field shipped uses MM/dd/yyyy, and the
		// datetime field placed adds h:mm a.
		assertTrue(customerOrders.contains("path=\"total\"") && customerOrders.contains("value=\"${order.shipped.time}\" pattern=\"MM/dd/yyyy\"")
				&& customerOrders.contains("value=\"${order.placed.time}\" pattern=\"MM/dd/yyyy h:mm a\""), customerOrders);
		assertTrue(read(shop, jsp + "customer/CustomerOrdersView.jsp").contains("order.placed.title"));
		assertTrue(read(shop, jsp + "order/OrderEdit.jsp").contains("path=\"number\""));
		assertTrue(read(shop, jsp + "order/OrderView.jsp").contains("order.total.title"));
		assertTrue(read(shop, jsp + "order-menu.jsp").contains("/indexOrder.html"));
		String home = read(shop, "WebContent/home.jsp");
		assertTrue(home.contains("<stylesheet location=\"css\" name=\"shop.css\" />") && home.contains("prefix=\"zenlevik\"%>")
				&& home.contains("pageEncoding=\"ISO-8859-1\"%>"), home);

		String bundle = read(shop, "WebContent/WEB-INF/classes/bundles/customer-resources.properties");
		// The bundle keeps the value "Our customers" instead of the generated "Customer" value for
		// the same key.
		assertTrue(bundle.contains("customer.title=Our customers") && !bundle.contains("customer.title=Customer"), bundle);
		// After two runs the fullname key appears exactly once, so the merge did not append it
		// again.
		assertEquals(1, StringUtils.countMatches(bundle, "customer.fullname.title=FullName"), bundle);
		assertTrue(read(shop, "WebContent/WEB-INF/classes/bundles/order-resources.properties").contains("order.total.title=Total"));

		assertTrue(read(shop, "WebContent/WEB-INF/web.xml").contains(">my shop<"));
		// The customer menu include appears once in menu.jsp, even though the action ran twice.
		assertEquals(1, StringUtils.countMatches(read(shop, jsp + "menu.jsp"), "<%@ include file=\"customer-menu.jsp\" %>"));
		String init = read(shop, "src/com/shop/Init.java");
		assertEquals(1, StringUtils.countMatches(init, "register(\"Order\");"), init);
		// Order is registered once, with the exact tab and newline layout shown, and Customer is
		// registered after it.
		assertTrue(init.contains("public void init() {\n\t\tregister(\"Order\");\n\t\tregister(\"Customer\");\n\t}"), init);
	}

	@Test
	void copiesComeFromThePluginOrTheModelProjectAndKeepExistingFilesWhenNotOverwriting() throws Exception {
		IProject project = project("copies");
		write(project, "source.txt", "from the project");
		write(project, "WebContent/replaced.txt", "old");
		write(project, "WebContent/kept.txt", "mine");
		write(project, "out/kept.txt", "mine");
		// A null dataType is enough here, because copying uses no model element.
		generate("fileCopyResource", project, null);
		// replaced.txt is overwritten with the plugin's seed file, whereas kept.txt in WebContent
		// still holds "mine".
		assertEquals(read(project, "WebContent/replaced.txt"), new String(getClass().getResourceAsStream("/bundles/org.zenlevik.core.generate.tests.file/seed/menu.jsp").readAllBytes(), StandardCharsets.UTF_8));
		assertEquals("mine", read(project, "WebContent/kept.txt"));
		// copy.txt comes from source.txt in the model project, not from the plugin.
		assertEquals("from the project", read(project, "out/copy.txt"));
		assertEquals("mine", read(project, "out/kept.txt"));
		// The category "reports" has no project, so generation throws. Only the start of the
		// message is checked.
		RuntimeException unknown = assertThrows(RuntimeException.class, () -> generate("fileUnknownCategoryResource", project, null));
		assertTrue(unknown.getMessage().startsWith("Unable to find project for category: reports"), unknown.getMessage());
	}

	@Test
	void mergeKeepsTheExistingPropertiesAndAddsOnlyNewKeys() throws Exception {
		IProject project = project("merge");
		IFile existing = project.getFile("a.properties");
		// a.properties does not exist yet, so the merge returns the new text unchanged, without
		// adding any line separators.
		assertEquals("a=1\nb=2", new PropertiesMerger().merge("a=1\nb=2", existing));
		write(project, "a.properties", "# mine\na=\n");
		// The existing comment and the empty value of a are kept. Only the new key b is appended,
		// each line ending in the platform separator, and the new "# new" comment is dropped.
		assertEquals("# mine\na=\nb=2" + System.lineSeparator(), new PropertiesMerger().merge("# new\na=1\nb=2", existing));
		write(project, "a.properties", "a=1");
		// The existing "a=1" stays, "b=2" is added, and each line ends in the platform separator.
		assertEquals("a=1" + System.lineSeparator() + "b=2" + System.lineSeparator(), new PropertiesMerger().merge("b=2", existing));
	}

	@Test
	void templatesSeparateCompositeKeysChooseByFieldTypeAndFailWithoutTheirVariables() throws Exception {
		DataType line = (DataType) ZenlevikModelFactory.createInstance(DataType.class);
		line.setName("Line");
		// Order and number make the composite key that LineEdit.jsp tests field by field, as
		// asserted below.
		line.getFields().add(FieldUtils.createField("order", PrimitiveType.INTEGER, false, true));
		line.getFields().add(FieldUtils.createField("number", PrimitiveType.INTEGER, false, true));
		line.getFields().add(FieldUtils.createField("shipped", PrimitiveType.TIME, false));
		IProject project = project("templates");
		// LinePartsEdit.jsp comes last: its template needs $relatedType
		RuntimeException failed = assertThrows(RuntimeException.class, () -> generate("fileTemplateResource", project, line));
		// The failure names the template that lacked its variable.
		assertEquals("Unable to generate template: templates/nestedCrudEdit.jet", failed.getMessage());
		// Files generated before the failing template remain on disk.
		assertTrue(read(project, "WebContent/LineEdit.jsp").contains("<c:if test='${line.order != null || line.number != null}'>"));
		String list = read(project, "WebContent/LineList.jsp");
		assertTrue(list.contains("TIME") && list.contains("type=\"time\" value=\"${current.shipped.time}\""), list);
		// Generation stops at the failing template, so the nested edit page is never written.
		assertFalse(project.getFile("WebContent/LinePartsEdit.jsp").exists());
	}

	@Test
	void aProjectOverrideMovesTheResourceBundleToItsTokenizedPath() throws Exception {
		IProject project = project("moved");
		// The override gives the "generated-web-context" alias of the project type the tokenized
		// path i18n/${project.name}.
		write(project, "project.zproject", "<zl:Project xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:zl=\"http://www.zenlevik.org/model/1.0\">"
				+ "<overrides typeId=\"project\" alias=\"generated-web-context\" path=\"i18n/${project.name}\"/></zl:Project>");
		DataType line = (DataType) ZenlevikModelFactory.createInstance(DataType.class);
		line.setName("Line");
		generate("fileBundleResource", project, line);
		// ${project.name} resolves to "moved", so the bundle lands under i18n/moved/ instead of
		// its default place.
		assertTrue(read(project, "i18n/moved/bundles/line-resources.properties").contains("line.title="));
	}

	/** Runs the shop action as the workbench would and waits for its generation job. */
	private static void runShopAction() throws Exception {
		// A null selection reaches the delegate as an empty selection. Without the wait flag, the
		// action is only posted to the UI thread.
		EquinoxHost.runAction("org.zenlevik.core.generate.tests.file.shop", null);
		// A synchronous round trip on the UI thread ensures the posted action has run and
		// scheduled its job before the job manager is polled.
		EquinoxHost.ui(() -> null);
		while (!Job.getJobManager().isIdle())
			Thread.sleep(50);
	}

	private static void generate(String resourceId, IProject project, DataType dataType) throws Exception {
		CoreGenerationContext context = new CoreGenerationContext();
		// The persistence provider loads the project's model, which the generators read from the
		// "project" variable.
		context.setVariable("project", PersistenceManager.getProvider().loadProject(project));
		context.setVariable("dataType", dataType);
		IGenerator generator = PluginGenerationRepository.getInstance().getGenerationResource(resourceId).getGenerator();
		// The generator gets the context before generating, and the same context is then passed to
		// generate.
		generator.setContext(context);
		generator.generate(context);
	}

	private static IProject project(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		ResourceUtils.createProject(project, true, null);
		return project;
	}

	private static void write(IProject project, String path, String text) throws Exception {
		IFile file = project.getFile(path);
		// Parent folders are created first, because a workspace file cannot be created under a
		// missing folder.
		ResourceUtils.createParentFolders(file.getParent(), IResource.FORCE, true, null);
		// An existing file has its contents replaced, and a new file is created. Both are written
		// as UTF-8 and forced past any out-of-sync state.
		if (file.exists())
			file.setContents(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), IResource.FORCE, null);
		else
			file.create(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), IResource.FORCE, null);
	}

	private static String read(IProject project, String path) throws Exception {
		return ResourceUtils.readFile(project.getFile(path));
	}
}
