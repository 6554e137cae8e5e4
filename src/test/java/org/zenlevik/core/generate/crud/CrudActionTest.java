/*
 * Runs the CRUD and DAO actions through the Equinox host, each test on the example shop project
 * opened under a distinct project name. A test selects a model element, runs the action on it,
 * waits for the jobs it starts, and then checks which files or model elements exist; the failure
 * cases answer the dialog the action opens, and one also collects what the platform log receives.
 */
package org.zenlevik.core.generate.crud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.util.FieldUtils;
import org.zenlevik.core.model.Folder;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.service.Service;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.eclipse.util.ResourceUtils;

/** The CRUD and DAO actions of a data type's context menu, on a copy of the example model project. */
@ExtendWith(EquinoxHost.class)
class CrudActionTest {

	@Test
	void crudOnCustomerWritesItsServiceControllerPagesBundleAndMenu() throws Exception {
		IProject project = EquinoxHost.openProject(Path.of("example/shop"), "crudShop");
		// The action runs with the Customer element's reference as its selection.
		EquinoxHost.runAction("org.zenlevik.core.generate.crud", EquinoxHost.findCore(project, "Customer").getReference());
		// Generation runs in jobs, so every check waits for them to finish first.
		EquinoxHost.waitForJobs();
		Service service = (Service) EquinoxHost.findCore(project, "CustomerService");
		// The generated CustomerService must hold exactly four operations.
		assertEquals(4, service.getOperations().size());
		assertTrue(project.getFile("web/CustomerController.webcontroller").exists());
		String list = ResourceUtils.readFile(project.getFile("WebContent/WEB-INF/jsp/customer/CustomerList.jsp"));
		// The list page must mention customer.born and DATE; the page text is the failure message.
		assertTrue(list.contains("customer.born") && list.contains("DATE"), list);
		assertTrue(project.getFile("WebContent/WEB-INF/jsp/customer/CustomerOrderView.jsp").exists());
		assertTrue(ResourceUtils.readFile(project.getFile("WebContent/WEB-INF/classes/bundles/customer-resources.properties")).contains("customer.born.title"));
		assertTrue(project.getFile("WebContent/WEB-INF/jsp/customer-menu.jsp").exists());
	}

	@Test
	void daoOnATypeWithoutDaoWritesOnlyTheDao() throws Exception {
		IProject project = EquinoxHost.openProject(Path.of("example/shop"), "daoShop");
		// Invoice is new, with one integer id field marked as key because the last argument is
		// true.
		DataType invoice = newType(project, "Invoice", true);
		EquinoxHost.runAction("org.zenlevik.core.generate.dao", invoice.getReference());
		EquinoxHost.waitForJobs();
		assertTrue(project.getFile("dao/InvoiceDAO.datastore").exists());
		// Only the DAO file appears: neither a service folder nor web content is written.
		assertFalse(project.getFolder("service").exists());
		assertFalse(project.getFolder("WebContent").exists());
	}

	@Test
	void aTypeWithoutPrimaryKeyOnlyWarns() throws Exception {
		IProject project = EquinoxHost.openProject(Path.of("example/shop"), "noKeyShop");
		// Here the id field is not marked as key, so the CRUD action opens a warning, which OK
		// dismisses, and writes neither a DAO nor a service.
		DataType note = newType(project, "Note", false);
		EquinoxHost.runAction("org.zenlevik.core.generate.crud", note.getReference());
		EquinoxHost.pressInDialog("OK");
		EquinoxHost.waitForJobs();
		assertFalse(project.getFile("dao/NoteDAO.datastore").exists());
		assertFalse(project.getFolder("service").exists());
	}

	@Test
	void anErrorIsLoggedAndShown() throws Exception {
		IProject project = EquinoxHost.openProject(Path.of("example/shop"), "errorShop");
		List<IStatus> logged = new ArrayList<>();
		// Every status logged while the action runs is collected; the listener is removed in
		// finally so it does not outlive the test.
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		try {
			// CRUD on ShopDao must fail with an error that is both logged and shown in a dialog,
			// which OK closes.
			EquinoxHost.runAction("org.zenlevik.core.generate.crud", EquinoxHost.findCore(project, "ShopDao").getReference());
			EquinoxHost.pressInDialog("OK");
		} finally {
			Platform.removeLogListener(listener);
		}
		// The logged message is compared exactly, including the element name at its end.
		assertTrue(logged.stream().anyMatch(s -> s.getMessage().equals("Error generating CRUD scaffolding for data type: ShopDao")), logged.toString());
	}

	/**
	 * Builds a data type with one integer id field, marked as key when key is true, and creates it
	 * in the project's domain folder, which is reached by dereferencing the folder's model key.
	 */
	private static DataType newType(IProject project, String name, boolean key) throws Exception {
		IFolder folder = project.getFolder("domain");
		DataType type = (DataType) ZenlevikModelFactory.createInstance(DataType.class);
		type.setName(name);
		type.getFields().add(FieldUtils.createField("id", PrimitiveType.INTEGER, false, key));
		type.create((Folder) ReferenceAdapterUtils.getKey(folder).dereference());
		return type;
	}
}
