/*
 * Runs the workspace generators as the product's start does: actions go through EquinoxHost, and
 * single generators are built from DOM elements through GeneratorRepository. Auto build is a
 * workspace-wide setting shared by every test. runWatchingAutoBuild requires it to be on before a
 * run and checks that it is on again afterwards, and the test that turns it off restores it in a
 * finally block. The shop project is opened once for the whole class. The tests also check the
 * error messages for a missing launch file and an unreadable Ecore file, and that the Ecore
 * failure is logged under the generation plug-in's id.
 */
package org.zenlevik.core.generate.workspace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IEclipsePreferences.IPreferenceChangeListener;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.w3c.dom.Element;
import org.zenlevik.core.generate.GenerationPlugin;
import org.zenlevik.core.generate.application.GenerationResource;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.execute.GenerationJob;
import org.zenlevik.core.generate.generator.GeneratorRepository;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.repository.ecore.EcoreGenerationRepository;
import org.zenlevik.core.generate.repository.xml.XmlGenerationDescriptor;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.eclipse.util.WorkspaceUtils;

/**
 * The workspace generators (auto build, launch configuration) and Ecore generation resources, run as the start runs them.
 */
@ExtendWith(EquinoxHost.class)
class WorkspaceGeneratorsTest {

	/**
	 * Opened once in openShop and read by several tests, so no test may close or delete it.
	 */
	private static IProject shop;

	@BeforeAll
	static void openShop() throws Exception {
		// Opens the example/shop directory in the workspace under the project name "shop", which
		// the expected paths such as "/shop/missing.launch" rely on.
		shop = EquinoxHost.openProject(Path.of("example/shop"), "shop");
	}

	@Test
	void resourceTurnsAutoBuildOffLaunchesTheProjectsLaunchFileAndTurnsAutoBuildBackOn() throws Exception {
		Path written = shop.getLocation().append("launch/launched.txt").toFile().toPath();
		// Removed first, so the content check below can only pass on what this run wrote.
		Files.deleteIfExists(written);
		// true: the helper also waits for the generation job, so the launched program has finished
		// writing before the file is read.
		List<Object> autoBuild = runWatchingAutoBuild("org.zenlevik.core.generate.tests.workspace.shop", true);
		assertEquals(Arrays.asList("false", null), autoBuild); // null: back to its default, on
		// The exact text the WriteFile program writes to its argument's path.
		assertEquals("written by the launch configuration writeFile\n", Files.readString(written));
		assertTrue(shop.getFile("launch/writeFile.launch").exists());
	}

	@Test
	void resourceLoadedFromAnEcoreFileRunsItsGenerators() throws Exception {
		// false: no generation job is awaited, yet auto build is still expected to go off and back
		// on.
		assertEquals(Arrays.asList("false", null), runWatchingAutoBuild("org.zenlevik.core.generate.tests.workspace.ecore", false));
		// The resource path is converted to a file system path, since the repository is given a
		// file name.
		String xmi = Path.of(getClass().getResource("/bundles/org.zenlevik.core.generate.tests.workspace/generation/shop.xmi").toURI()).toString();
		// A resource loaded from the xmi file has a top-level descriptor, one with no parent.
		assertNull(((GenerationResource) new EcoreGenerationRepository().getGenerationResource(xmi)).getDescriptor().getParent());
	}

	@Test
	void initialAutoBuildIsKeptInTheVariableBeforeItChanges() throws Exception {
		Element element = element("setAutoBuild");
		element.setAttribute("enabled", "false");
		// Names the context variable that receives the auto build setting before the generator
		// changes it. It is TRUE because auto build starts on.
		element.setAttribute("initialValueVariable", "initial");
		CoreGenerationContext context = new CoreGenerationContext();
		try {
			generate(element, context);
			assertEquals(Boolean.TRUE, context.getVariable("initial"));
			assertFalse(ResourcesPlugin.getWorkspace().getDescription().isAutoBuilding());
		} finally {
			// Auto build must be on again for the next runWatchingAutoBuild call, which asserts it
			// as a precondition.
			WorkspaceUtils.setAutoBuild(true);
		}
	}

	@Test
	void missingLaunchFileAndUnreadableEcoreFileFailWithTheirNames() throws Exception {
		CoreGenerationContext context = new CoreGenerationContext();
		// The launch file name is resolved against this project, hence "/shop/missing.launch" in
		// the message below.
		context.setVariable("project", PersistenceManager.getProvider().loadProject(shop));
		Element launch = element("invokeLaunchConfiguration");
		launch.setAttribute("name", "missing.launch");
		RuntimeException missing = assertThrows(RuntimeException.class, () -> generate(launch, context));
		assertEquals("No launch configuration file: /shop/missing.launch", missing.getMessage());

		// A temporary file with text that is not an Ecore model makes the load fail.
		File unreadable = File.createTempFile("unreadable", ".xmi");
		Files.writeString(unreadable.toPath(), "not an ecore file");
		List<String> logged = new ArrayList<>();
		// Collects only statuses logged by the generation plug-in, so log entries from other
		// plug-ins do not affect the check.
		ILogListener listener = (status, plugin) -> {
			if (status.getPlugin().equals(GenerationPlugin.PLUGIN_ID))
				logged.add(status.getMessage());
		};
		Platform.addLogListener(listener);
		try {
			RuntimeException error = assertThrows(RuntimeException.class, () -> new EcoreGenerationRepository().getGenerationResource(unreadable.getPath()));
			assertEquals("Unable to load resource: file:" + unreadable.getAbsolutePath(), error.getMessage());
			// Besides throwing, the repository logs the failure.
			assertFalse(logged.isEmpty());
		} finally {
			Platform.removeLogListener(listener);
		}
	}

	/** Runs the action as the start does, then waits for it (and for its generation job only, as EquinoxHost.waitForJobs also joins the workspace's periodic jobs), and returns the values the workspace description stored for auto build meanwhile. */
	private static List<Object> runWatchingAutoBuild(String actionId, boolean job) throws Exception {
		// Precondition: the assertions of the recorded values assume auto build starts on.
		assertTrue(ResourcesPlugin.getWorkspace().getDescription().isAutoBuilding());
		List<Object> values = new ArrayList<>();
		IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode(ResourcesPlugin.PI_RESOURCES);
		// A new value of null means the key was removed, that is, it went back to its default.
		IPreferenceChangeListener listener = event -> {
			if (event.getKey().equals(ResourcesPlugin.PREF_AUTO_BUILDING))
				values.add(event.getNewValue());
		};
		// Completed with the result of the first GenerationJob to finish. Other jobs, such as the
		// workspace's periodic ones, are ignored.
		CompletableFuture<IStatus> generated = new CompletableFuture<>();
		IJobChangeListener jobListener = new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				if (event.getJob() instanceof GenerationJob)
					generated.complete(event.getResult());
			}
		};
		// Both listeners are registered before the action runs so that no change or job completion
		// is missed.
		preferences.addPreferenceChangeListener(listener);
		Job.getJobManager().addJobChangeListener(jobListener);
		try {
			EquinoxHost.runAction(actionId, null);
			EquinoxHost.ui(() -> null);
			if (job) {
				// Waits at most 60 seconds; get throws a TimeoutException if no generation job
				// finishes in that time.
				IStatus status = generated.get(60, TimeUnit.SECONDS);
				// The status text is the failure message, so a failing job shows its error.
				assertTrue(status.isOK(), status.toString());
			}
		} finally {
			// Removed in finally so that later tests do not record into this run's lists.
			Job.getJobManager().removeJobChangeListener(jobListener);
			preferences.removePreferenceChangeListener(listener);
		}
		// Postcondition: auto build is back on, whatever values were recorded.
		assertTrue(ResourcesPlugin.getWorkspace().getDescription().isAutoBuilding());
		return values;
	}

	/** A descriptor element as a calling plug-in would read it from an XML file. */
	private static Element element(String type) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// With namespace awareness on, createElementNS with a null namespace gives an element with
		// no namespace, whose local name is the type.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().newDocument().createElementNS(null, type);
	}

	private static void generate(Element element, CoreGenerationContext context) {
		// The repository picks the generator from the element wrapped as a descriptor, so the
		// element's name selects the generator kind.
		IGenerator generator = GeneratorRepository.getInstance().getGenerator(new XmlGenerationDescriptor(element));
		// The same context is both set on the generator and passed to generate, so variables such
		// as "project" are seen both ways.
		generator.setContext(context);
		generator.generate(context);
	}
}
