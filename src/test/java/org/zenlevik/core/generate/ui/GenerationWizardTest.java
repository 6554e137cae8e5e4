/*
 * Tests the generation wizard inside the hosted workbench. Some tests drive the input dialog of a
 * contributed action, cancel it, or click an activity link. Others build table and grid providers,
 * widgets and the context bean directly. RecordInputsGenerator.recorded holds the last inputs a
 * generator received and is cleared before each test, so null means nothing was generated.
 */
package org.zenlevik.core.generate.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.beanutils.PropertyUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.repository.MutableGenerationDescriptor;
import org.zenlevik.core.generate.ui.grid.DynamicGrid;
import org.zenlevik.core.generate.ui.grid.DynamicGridProvider;
import org.zenlevik.core.generate.ui.table.CoreTableProvider;
import org.zenlevik.core.generate.ui.table.DefaultTableProvider;
import org.zenlevik.core.generate.ui.table.DynamicTable;
import org.zenlevik.core.generate.ui.table.IDynamicTableProvider;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.DataType;

@ExtendWith(EquinoxHost.class)
class GenerationWizardTest {

	private static final String ACTION = "org.zenlevik.core.generate.tests.ui.inputs";

	private static IProject project;

	@BeforeAll
	static void openShop() throws Exception {
		project = EquinoxHost.openProject(Path.of("example/shop"), "shop");
	}

	@BeforeEach
	void forget() {
		// Without this reset, a value from an earlier test would hide a run that generated
		// nothing.
		RecordInputsGenerator.recorded = null;
	}

	@Test
	void inputPageShowsTheInputsAndItsEditsReachTheGeneratedResult() throws Exception {
		EquinoxHost.runAction(ACTION, null);
		// Takes the dialog the action opened.
		Shell dialog = EquinoxHost.dialog();
		// Runs on the UI thread. It records the first-column texts of each table, sorted, then
		// checks only "dao", "web" and "Order" and unchecks every other item.
		List<List<String>> rows = EquinoxHost.ui(() -> {
			List<List<String>> shown = new ArrayList<>();
			for (Table table : EquinoxHost.widgets(dialog, Table.class)) {
				shown.add(Stream.of(table.getItems()).map(i -> i.getText(0)).sorted().toList());
				for (TableItem item : table.getItems())
					item.setChecked(Set.of("dao", "web", "Order").contains(item.getText(0)));
			}
			// The package name field is the Text whose "property" data is packageName. It gets
			// mixed case so the lower-casing can be seen.
			EquinoxHost.widgets(dialog, Text.class).stream().filter(t -> "packageName".equals(t.getData("property"))).findFirst().get().setText("Org.Shop.Admin");
			return shown;
		});
		// The button must lower-case the package name, as the expected "org.shop.admin" shows.
		EquinoxHost.pressInDialog("Lower case");
		EquinoxHost.pressInDialog("Finish");
		EquinoxHost.waitForJobs();
		// Two tables were shown: the layers with three words, and the project's data types
		// Customer and Order.
		assertEquals(List.of(List.of("dao", "service", "web"), List.of("Customer", "Order")), rows);
		assertEquals("org.shop.admin", RecordInputsGenerator.recorded.get("packageName"));
		// Only the checked items reach the generator, in their shown order.
		assertEquals(List.of("dao", "web"), RecordInputsGenerator.recorded.get("layers"));
		assertEquals(List.of("Order"), RecordInputsGenerator.recorded.get("dataTypes"));
	}

	@Test
	void cancelGeneratesNothing() throws Exception {
		EquinoxHost.runAction(ACTION, null);
		// Cancelling before Finish must leave recorded null.
		EquinoxHost.pressInDialog("Cancel");
		EquinoxHost.waitForJobs();
		assertNull(RecordInputsGenerator.recorded);
	}

	@Test
	void activityLinkStartsTheApplicationForTheFormsProject() throws Exception {
		// Exactly one link is contributed for this application. Clicking it runs generation with
		// the form's project as the "model" variable.
		assertEquals(1, ActivityForm.clickLinks("linkApplication", project));
		EquinoxHost.waitForJobs();
		assertEquals("project shop", RecordInputsGenerator.recorded.get("model"));
	}

	@Test
	void withoutTablesOrGridsThePageShowsADefaultTablePerCollectionInput() {
		GenerationContext context = new GenerationContext();
		// Two collection variables (a List and a Set) and one String are set.
		context.setVariable("names", new ArrayList<>(List.of("a", "b")));
		context.setVariable("ids", Set.of(1));
		context.setVariable("title", "x");
		GenerationWizardPage page = new GenerationWizardPage();
		page.setGenerationContext(context);
		// One default table provider is made for each collection variable, and none for the
		// String. No grid providers are made.
		assertEquals(Set.of("names", "ids"), page.getTableProviders().stream().map(IDynamicTableProvider::getInput).collect(Collectors.toSet()));
		assertTrue(page.getTableProviders().stream().allMatch(p -> p.getClass() == DefaultTableProvider.class));
		assertTrue(page.getGridProviders().isEmpty());
	}

	@Test
	void providersFollowTheDescriptorsTypeAndAttributes() {
		MutableGenerationDescriptor core = new MutableGenerationDescriptor("table");
		// With type "Core", the factory gives a CoreTableProvider. Without a type it gives a
		// DefaultTableProvider carrying the input and caption attributes.
		core.setAttribute("type", "Core");
		core.setAttribute("input", "dataTypes");
		MutableGenerationDescriptor plain = new MutableGenerationDescriptor("table");
		plain.setAttribute("input", "layers");
		plain.setAttribute("caption", "Layers");
		MutableGenerationDescriptor grid = new MutableGenerationDescriptor("grid");
		IDynamicTableProvider coreProvider = GenerationWizardFactory.getTableProvider(core);
		IDynamicTableProvider plainProvider = GenerationWizardFactory.getTableProvider(plain);
		assertInstanceOf(CoreTableProvider.class, coreProvider);
		assertEquals("dataTypes", coreProvider.getInput());
		assertEquals(DefaultTableProvider.class, plainProvider.getClass());
		assertEquals("layers", plainProvider.getInput());
		assertEquals("Layers", plainProvider.getCaption());
		// The grid provider keeps the descriptor it was made from, as the same object.
		assertSame(grid, ((DynamicGridProvider) GenerationWizardFactory.getGridProvider(grid)).getDescriptor());
	}

	@Test
	void gridShowsANullPropertyEmptyAndTableColumnsAllGetAWidth() throws Exception {
		MutableGenerationDescriptor grid = new MutableGenerationDescriptor("grid");
		// A one-column grid with a single text field bound to the "description" property.
		grid.setAttribute("columnCount", "1");
		MutableGenerationDescriptor text = new MutableGenerationDescriptor("text", grid);
		text.setAttribute("property", "description");
		grid.getChildren().add(text);
		MutableGenerationDescriptor table = new MutableGenerationDescriptor("table");
		table.setAttribute("type", "core");
		// "name" appears twice, yet each descriptor still yields its own column, which gives three
		// widths.
		for (String property : List.of("name", "description", "name")) {
			MutableGenerationDescriptor column = new MutableGenerationDescriptor("column", table);
			column.setAttribute("property", property);
			column.setAttribute("title", property);
			table.getChildren().add(column);
		}
		// A new data type with no description, so the text field shows the empty string for a null
		// property.
		DataType order = (DataType) ZenlevikModelFactory.createInstance(DataType.class);
		List<Integer> widths = new ArrayList<>();
		String shown = EquinoxHost.ui(() -> {
			Shell shell = new Shell();
			try {
				shell.setLayout(new GridLayout(4, false));
				DynamicGrid dynamicGrid = new DynamicGrid(GenerationWizardFactory.getGridProvider(grid));
				dynamicGrid.create(shell, SWT.NONE);
				dynamicGrid.populate(order);
				new DynamicTable(GenerationWizardFactory.getTableProvider(table)).create(shell, SWT.NONE);
				// The shell is sized and laid out before widths are read, so each column gets a
				// positive width.
				shell.setSize(900, 600);
				shell.layout(true, true);
				for (TableColumn column : EquinoxHost.widgets(shell, Table.class).get(0).getColumns())
					widths.add(column.getWidth());
				return EquinoxHost.widgets(shell, Text.class).get(0).getText();
			} finally {
				// The shell is disposed on the UI thread even when a widget lookup throws.
				shell.dispose();
			}
		});
		assertEquals("", shown);
		assertEquals(3, widths.size());
		assertTrue(widths.stream().allMatch(width -> width > 0), widths.toString());
	}

	@Test
	void editsOfTheSharedBeanAreWrittenBackToTheVariables() throws Exception {
		GenerationContext context = new GenerationContext();
		context.setVariable("names", new ArrayList<>(List.of("a", "b")));
		context.setVariable("title", "x");
		// The context hands out one shared bean instance.
		assertSame(context.getBean(), context.getBean());
		// Setting bean properties leaves the variables unchanged until refresh copies the bean's
		// values back. Before refresh, title still reads "x".
		PropertyUtils.setProperty(context.getBean(), "title", "y");
		PropertyUtils.setProperty(context.getBean(), "names", List.of("b"));
		assertEquals("x", context.getVariable("title"));
		context.refresh();
		assertEquals("y", context.getVariable("title"));
		assertEquals(List.of("b"), context.getVariable("names"));
	}
}
