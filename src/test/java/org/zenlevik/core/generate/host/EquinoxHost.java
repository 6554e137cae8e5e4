package org.zenlevik.core.generate.host;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.framework.wiring.BundleWire;
import org.osgi.framework.wiring.BundleWiring;
import org.osgi.framework.wiring.FrameworkWiring;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.persistence.PersistenceManager;

/**
 * The host's part, as the Eclipse IDE would do it: boots Equinox in shared class loading mode from the
 * class path (this plug-in, its dependencies and the test bundle that contributes to its extension points),
 * runs the workbench window on a UI thread of its own, and opens model project folders in the workspace.
 * Once per JVM; tests use it as a JUnit extension.
 */
public class EquinoxHost implements BeforeAllCallback, ExtensionContext.Store.CloseableResource {

	public static final String TEST_BUNDLE = "org.zenlevik.core.generate.tests";

	private static Framework framework;
	private static Display display;
	private static Path workDir;

	@Override
	public void beforeAll(ExtensionContext context) throws Exception {
		start();
		context.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).getOrComputeIfAbsent(EquinoxHost.class, k -> this);
	}

	@Override
	public void close() throws Exception {
		stop();
	}

	public static synchronized Framework start() throws Exception {
		if (framework != null)
			return framework;
		workDir = Files.createTempDirectory("zenlevik-host");
		Map<String, String> cfg = new HashMap<>();
		cfg.put(Constants.FRAMEWORK_STORAGE, workDir.resolve("configuration").toString());
		cfg.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		cfg.put("osgi.instance.area", workDir.resolve("workspace").toUri().toString());
		cfg.put("osgi.parentClassloader", "app");
		cfg.put(Constants.FRAMEWORK_BOOTDELEGATION, "*");
		// optional imports of commons-jxpath (used by the e4 workbench model)
		cfg.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "javax.servlet,javax.servlet.http,javax.servlet.jsp,org.jdom,org.jdom.input");
		Framework fw = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(cfg);
		fw.init();
		BundleContext ctx = fw.getBundleContext();
		List<Bundle> installed = new ArrayList<>();
		List<Path> batik = new ArrayList<>();
		List<String> entries = new ArrayList<>(List.of(System.getProperty("java.class.path").split(File.pathSeparator)));
		try (var extra = Files.list(Path.of("target/host-bundles"))) {
			extra.forEach(p -> entries.add(p.toString()));
		}
		for (String entry : entries) {
			Path p = Path.of(entry);
			String bsn = symbolicName(p);
			String n = p.getFileName().toString();
			if (bsn == null) {
				if (n.startsWith("batik-") || n.startsWith("xmlgraphics-commons") || n.startsWith("xml-apis-ext"))
					batik.add(p);
				continue;
			}
			if (bsn.equals("org.eclipse.osgi") || bsn.startsWith("junit-") || bsn.startsWith("org.junit") || bsn.startsWith("org.opentest4j") || bsn.startsWith("org.apiguardian"))
				continue;
			Bundle b = ctx.installBundle("reference:" + p.toUri());
			installed.add(b);
			ClasspathBundleHelper.BY_PATH.put(p.toRealPath(), b);
		}
		// the bundles of the test contributions: their plugin.xml names classes of the test class path
		try (var bundles = Files.list(Path.of(EquinoxHost.class.getResource("/bundles").toURI()))) {
			for (Path p : bundles.toList())
				installed.add(ctx.installBundle("reference:" + p.toUri()));
		}
		// e4 css imports batik, which has no OSGi headers: one synthetic bundle around its jars
		if (!batik.isEmpty())
			installed.add(ctx.installBundle("reference:" + wrap(workDir.resolve("org.apache.batik.css.jar"), "org.apache.batik.css", "1.17.0", batik).toUri()));
		fw.start();
		fw.adapt(FrameworkWiring.class).resolveBundles(installed);
		for (Bundle b : installed)
			if ("org.apache.felix.scr".equals(b.getSymbolicName()))
				b.start();
		Set<Bundle> seen = new HashSet<>();
		List<Bundle> afterWorkbench = new ArrayList<>();
		for (Bundle b : installed)
			if ((b.getState() & (Bundle.INSTALLED | Bundle.UNINSTALLED)) == 0)
				try {
					startDependenciesFirst(b, seen);
				} catch (BundleException e) { // UI plug-ins that need the workbench start once it runs
					afterWorkbench.add(b);
				}
			else if (b.getHeaders().get("Eclipse-PlatformFilter") == null)
				try { b.start(); } catch (Exception e) { System.err.println("[host] not resolved: " + e.getMessage()); }
		ctx.registerService(IApplicationContext.class, new HostApplicationContext(), null);
		framework = fw;
		startWorkbench();
		for (Bundle b : afterWorkbench)
			startDependenciesFirst(b, new HashSet<>());
		return fw;
	}

	private static void startWorkbench() throws InterruptedException {
		CountDownLatch up = new CountDownLatch(1);
		Thread ui = new Thread(() -> {
			try {
			display = PlatformUI.createDisplay();
			PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
				public String getInitialWindowPerspectiveId() {
					return TEST_BUNDLE + ".perspective";
				}

				public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
					configurer.setInitialSize(new org.eclipse.swt.graphics.Point(900, 650));
					configurer.setTitle("Zenlevik host");
					return new WorkbenchWindowAdvisor(configurer) {};
				}

				public void postStartup() {
					up.countDown();
				}
			});
			display.dispose();
			} finally {
				up.countDown();
			}
		}, "ui");
		ui.start();
		up.await();
		if (!PlatformUI.isWorkbenchRunning())
			throw new IllegalStateException("the workbench did not start");
	}

	public static synchronized void stop() throws Exception {
		if (framework == null)
			return;
		if (PlatformUI.isWorkbenchRunning())
			display.syncExec(() -> PlatformUI.getWorkbench().close());
		framework.stop();
		framework.waitForStop(10_000);
		framework = null;
	}

	public static Display display() {
		return display;
	}

	public static Bundle bundle(String symbolicName) {
		for (Bundle b : framework.getBundleContext().getBundles())
			if (symbolicName.equals(b.getSymbolicName()))
				return b;
		return null;
	}

	/** Runs on the UI thread and returns what it returns, rethrowing what it throws. */
	public static <T> T ui(Callable<T> body) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		display.syncExec(() -> {
			try {
				result.set(body.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null)
			throw error.get();
		return result.get();
	}

	/** Copies a model project folder into the workspace and opens it there as a project of that name. */
	public static IProject openProject(Path folder, String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists()) {
			FileUtils.copyDirectory(folder.toFile(), ResourcesPlugin.getWorkspace().getRoot().getLocation().append(name).toFile());
			project.create(null);
		}
		project.open(null);
		project.refreshLocal(IProject.DEPTH_INFINITE, null);
		return project;
	}

	/** Runs the action as below without waiting: the test answers its dialogs. */
	public static IActionDelegate runAction(String actionId, Object selected) throws Exception {
		return runAction(actionId, selected, false);
	}

	/**
	 * Runs the action contributed with this id as the workbench would: its delegate gets the selection, then runs.
	 * Called from any thread but the UI thread; waits until run has returned (a dialog it opens stays open for a
	 * user to answer) or returns at once, so that a test can answer the dialog.
	 */
	public static IActionDelegate runAction(String actionId, Object selected, boolean wait) throws Exception {
		for (String point : new String[] { "org.eclipse.ui.actionSets", "org.eclipse.ui.popupMenus" })
			for (IConfigurationElement contribution : Platform.getExtensionRegistry().getConfigurationElementsFor(point))
				for (IConfigurationElement action : contribution.getChildren("action"))
					if (actionId.equals(action.getAttribute("id"))) {
						IActionDelegate delegate = (IActionDelegate) action.createExecutableExtension("class");
						Action proxy = new Action(action.getAttribute("label")) {};
						proxy.setId(actionId);
						Runnable run = () -> {
							if (delegate instanceof IWorkbenchWindowActionDelegate)
								((IWorkbenchWindowActionDelegate) delegate).init(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
							delegate.selectionChanged(proxy, selected == null ? StructuredSelection.EMPTY : new StructuredSelection(selected));
							delegate.run(proxy);
						};
						if (wait)
							display.syncExec(run);
						else
							display.asyncExec(run);
						return delegate;
					}
		throw new IllegalArgumentException("No action contributed with id " + actionId);
	}

	/** Waits for a dialog to open and returns its shell. */
	public static Shell dialog() throws Exception {
		for (int i = 0; i < 200; i++) {
			Shell dialog = ui(() -> {
				List<Shell> windows = new ArrayList<>();
				for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows())
					windows.add(window.getShell());
				for (Shell shell : display.getShells())
					if (shell.isVisible() && !windows.contains(shell))
						return shell;
				return null;
			});
			if (dialog != null)
				return dialog;
			Thread.sleep(50);
		}
		throw new IllegalStateException("No dialog opened");
	}

	/** Presses the button of that label in the dialog that is open or about to open. */
	public static void pressInDialog(String buttonLabel) throws Exception {
		Shell dialog = dialog();
		ui(() -> {
			for (Button button : widgets(dialog, Button.class))
				if (button.getText().replace("&", "").equals(buttonLabel)) {
					button.notifyListeners(SWT.Selection, new Event());
					return null;
				}
			throw new IllegalStateException("No button " + buttonLabel);
		});
	}

	/** The widgets of that type in the composite, depth first; on the UI thread. */
	public static <T> List<T> widgets(Composite composite, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Control child : composite.getChildren()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Composite)
				found.addAll(widgets((Composite) child, type));
		}
		return found;
	}

	/** The model element of that name among the model files of the project. */
	public static Core findCore(IProject project, String name) throws Exception {
		for (Core core : PersistenceManager.getProvider().getSearchProvider().findByProject(project))
			if (name.equals(core.getName()))
				return core;
		throw new IllegalArgumentException("No model element " + name + " in " + project.getName());
	}

	/** Waits for the workspace jobs (generation jobs among them) to end. */
	public static void waitForJobs() throws InterruptedException {
		display.syncExec(() -> {}); // the actions that runAction posted have scheduled their jobs
		while (!Job.getJobManager().isIdle()) // sleeping jobs (workspace save, auto-save) are not waited for
			Thread.sleep(50);
	}

	/** The empty perspective of the host window. */
	public static class Perspective implements IPerspectiveFactory {
		public void createInitialLayout(IPageLayout layout) {
			layout.setEditorAreaVisible(false);
		}
	}

	private static void startDependenciesFirst(Bundle b, Set<Bundle> seen) throws Exception {
		if (!seen.add(b) || b.getBundleId() == 0 || b.getHeaders().get(Constants.FRAGMENT_HOST) != null)
			return;
		BundleWiring w = b.adapt(BundleWiring.class);
		if (w != null)
			for (BundleWire wire : w.getRequiredWires(null))
				startDependenciesFirst(wire.getProviderWiring().getBundle(), seen);
		if (b.getState() != Bundle.ACTIVE)
			b.start();
	}

	private static String symbolicName(Path p) throws IOException {
		Manifest mf = null;
		if (Files.isRegularFile(p.resolve("META-INF/MANIFEST.MF")))
			try (var in = Files.newInputStream(p.resolve("META-INF/MANIFEST.MF"))) {
				mf = new Manifest(in);
			}
		else if (Files.isRegularFile(p) && p.toString().endsWith(".jar"))
			try (JarFile jar = new JarFile(p.toFile())) {
				mf = jar.getManifest();
			}
		String bsn = mf == null ? null : mf.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
		return bsn == null ? null : bsn.split(";")[0].trim();
	}

	private static Path wrap(Path out, String bsn, String version, List<Path> jars) throws IOException {
		Set<String> pkgs = new TreeSet<>();
		for (Path j : jars)
			try (ZipFile z = new ZipFile(j.toFile())) {
				z.stream().map(ZipEntry::getName).filter(n -> n.endsWith(".class") && n.contains("/") && !n.startsWith("META-INF/"))
						.forEach(n -> pkgs.add(n.substring(0, n.lastIndexOf('/')).replace('/', '.')));
			}
		Manifest mf = new Manifest();
		Attributes at = mf.getMainAttributes();
		at.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		at.putValue("Bundle-ManifestVersion", "2");
		at.putValue("Bundle-SymbolicName", bsn);
		at.putValue("Bundle-Version", version);
		at.putValue("Bundle-ClassPath", String.join(",", jars.stream().map(p -> p.getFileName().toString()).toList()));
		at.putValue("Export-Package", String.join(",", pkgs.stream().map(p -> p + ";version=\"" + version + "\"").toList()));
		at.putValue("DynamicImport-Package", "*");
		try (JarOutputStream jo = new JarOutputStream(Files.newOutputStream(out), mf)) {
			for (Path j : jars) {
				jo.putNextEntry(new JarEntry(j.getFileName().toString()));
				Files.copy(j, jo);
				jo.closeEntry();
			}
		}
		return out;
	}

	/** The workbench reads its arguments and branding from this service, which an application launch would give. */
	private static class HostApplicationContext implements IApplicationContext {
		public Map getArguments() {
			return Map.of(IApplicationContext.APPLICATION_ARGS, new String[0]);
		}
		public void applicationRunning() {}
		public String getBrandingApplication() { return null; }
		public String getBrandingName() { return null; }
		public String getBrandingDescription() { return null; }
		public String getBrandingId() { return null; }
		public String getBrandingProperty(String key) { return null; }
		public Bundle getBrandingBundle() { return null; }
		public void setResult(Object result, IApplication application) {}
	}
}
