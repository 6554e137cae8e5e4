/*
 * Exercises the generation engine as a contributing plug-in drives it, inside the Equinox host.
 * The two wizard tests run the engineDemo action, act on its dialog, wait for jobs and then read
 * back variables that the run set in the action's context. The other tests fetch resources or
 * generators straight from the repositories and run them on a fresh CoreGenerationContext.
 * Together they cover resource rules and errors, policies that merge or replace contributed
 * definitions, generator overrides and aliases, and the evaluation order of snippets.
 */
package org.zenlevik.core.generate.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.jface.wizard.WizardDialog;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.execute.GenerationInvoker;
import org.zenlevik.core.generate.generator.GeneratorRepository;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.generator.context.RemoveVariableGenerator;
import org.zenlevik.core.generate.generator.context.SetVariableGenerator;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generate.ui.wizard.GenerationWizard;

/** The engine as a contributing plug-in drives it: applications, wizard, definitions, generators and snippets. */
@ExtendWith(EquinoxHost.class)
class EngineTest {

	/**
	 * Id of the action the test plug-in contributes; both wizard tests run it with no selection.
	 */
	private static final String ACTION = "org.zenlevik.core.generate.tests.engineDemo";

	@Test
	void contributedActionShowsTheWizardAndFinishRunsTheResourceInAJob() throws Exception {
		// runAction returns the action object, cast so its context can be read after the run.
		GenerationInvoker action = (GenerationInvoker) EquinoxHost.runAction(ACTION, null);
		Shell dialog = EquinoxHost.dialog();
		// Widgets are touched on the UI thread through EquinoxHost.ui; the first Text field gets
		// "Hi", the start of the expected message "Hi gamma".
		GenerationWizard wizard = EquinoxHost.ui(() -> {
			EquinoxHost.widgets(dialog, Text.class).get(0).setText("Hi");
			return (GenerationWizard) ((WizardDialog) dialog.getData()).getCurrentPage().getWizard();
		});
		// Before Finish the wizard must not want to generate, and after Finish and the jobs it
		// must.
		assertFalse(wizard.shouldGenerate());
		EquinoxHost.pressInDialog("Finish");
		EquinoxHost.waitForJobs();
		assertTrue(wizard.shouldGenerate());
		// These variables record what the contributed resources did during the run; items and
		// never must stay null.
		IGenerationContext context = action.getContext();
		assertEquals("setVariable", context.getVariable("setBy"));
		assertEquals("Hi gamma", context.getVariable("message"));
		assertEquals(3, context.getVariable("count"));
		assertEquals("Caught", context.getVariable("caught"));
		assertEquals(Boolean.TRUE, context.getVariable("cleaned"));
		assertEquals(1, context.getVariable("fragmentRuns"));
		assertEquals(Boolean.TRUE, context.getVariable("jobRan"));
		assertNull(context.getVariable("items"));
		assertNull(context.getVariable("never"));
	}

	@Test
	void cancelInTheWizardRunsNothing() throws Exception {
		GenerationInvoker action = (GenerationInvoker) EquinoxHost.runAction(ACTION, null);
		// Cancel closes the wizard before anything is generated.
		EquinoxHost.pressInDialog("Cancel");
		EquinoxHost.waitForJobs();
		// greeting is already set even on Cancel, but count, which only the run sets, stays null.
		assertEquals("Hello", action.getContext().getVariable("greeting"));
		assertNull(action.getContext().getVariable("count"));
	}

	@Test
	void resourceRulesAndErrors() {
		// One context serves every run below, so variables set by an earlier resource stay visible
		// to later checks.
		IGenerationContext context = new CoreGenerationContext();
		// A disabled resource runs nothing, so never stays null.
		run("disabledResource", context);
		assertNull(context.getVariable("never"));
		run("includingResource", context);
		assertEquals("yes", context.getVariable("included"));
		run("unmappedChild", context); // an element that no generator is mapped to is data, and skipped
		assertEquals("yes", context.getVariable("noted"));
		// Both messages are compared exactly, so any change in their wording fails this test.
		assertEquals("Must contain at least one catch or finally", assertThrows(RuntimeException.class, () -> run("protectWithoutCatch", context)).getMessage());
		assertEquals("No test attribute specified for if.", assertThrows(RuntimeException.class, () -> run("ifWithoutTest", context)).getMessage());
		assertThrows(RuntimeException.class, () -> run("unknownResourceIncluded", context));
		// catch matches the exact class: the wrapped Groovy error passes it, finally still runs
		assertThrows(RuntimeException.class, () -> run("uncaughtError", context));
		// Here cleaned holds the string "yes", unlike Boolean.TRUE in the wizard run, and
		// assertEquals compares the exact value and type.
		assertNull(context.getVariable("caught"));
		assertEquals("yes", context.getVariable("cleaned"));
	}

	@Test
	void extensionPoliciesReshapeContributedDefinitions() {
		// Definitions are read after the extension policies apply: policyBase must end up with
		// children named x, b and y, in that order.
		IGenerationDescriptor merged = ((org.zenlevik.core.generate.application.GenerationResource) PluginGenerationRepository.getInstance()
				.getGenerationResource("policyBase")).getDescriptor();
		assertEquals(List.of("x", "b", "y"), merged.getChildren().stream().map(c -> c.getAttribute("name")).collect(Collectors.toList()));
		IGenerationDescriptor replaced = ((org.zenlevik.core.generate.application.GenerationResource) PluginGenerationRepository.getInstance()
				.getGenerationResource("replacedResource")).getDescriptor();
		assertEquals("replacement", replaced.getChildren().get(0).getAttribute("name"));
		// The descriptor of engineFragmentResource must have no parent.
		assertNull(((org.zenlevik.core.generate.application.GenerationResource) PluginGenerationRepository.getInstance()
				.getGenerationResource("engineFragmentResource")).getDescriptor().getParent());
	}

	@Test
	void generatorOverridesAndAliases() {
		// testBase must resolve to RemoveVariableGenerator and testEcho to SetVariableGenerator,
		// while looking up testSelfAlias throws.
		assertInstanceOf(RemoveVariableGenerator.class, GeneratorRepository.getInstance().getGenerator("testBase"));
		assertInstanceOf(SetVariableGenerator.class, GeneratorRepository.getInstance().getGenerator("testEcho"));
		assertThrows(RuntimeException.class, () -> GeneratorRepository.getInstance().getGenerator("testSelfAlias"));
	}

	@Test
	void snippetsAreFunctionsThenBeanPathsThenGroovyElsePlainText() {
		IGenerationContext context = new CoreGenerationContext();
		context.setVariable("file", new File("/tmp/order.txt"));
		SnippetRegistry snippets = SnippetRegistry.getInstance();
		// $function{...} calls a contributed function: testCapitalize('x') gives "X".
		assertEquals("X", snippets.getObjectAttribute(context, null, "$function{testCapitalize('x')}"));
		assertEquals("order.txt", snippets.getObjectAttribute(context, null, "$file.name"));
		// A leading space still reads as the same bean path.
		assertEquals("order.txt", snippets.getObjectAttribute(context, null, " $file.name"));
		context.setVariable("relative", new File("order.txt"));
		// new File("order.txt") has no parent, so the path yields null instead of failing.
		assertNull(snippets.getObjectAttribute(context, null, "$relative.parentFile.name"));
		// java.io.File has no size property, so this bean path throws.
		assertThrows(RuntimeException.class, () -> snippets.getObjectAttribute(context, null, "$file.size"));
		assertEquals(Boolean.TRUE, snippets.getObjectAttribute(context, null, "$function{testParseBoolean('true')}"));
		// Since ${null} yields null, the call must return TRUE, the default passed last.
		assertEquals(Boolean.TRUE, snippets.getBooleanAttribute(context, null, "${null}", true));
		// ${...} is evaluated as Groovy, so 1 + 1 gives the Integer 2.
		assertEquals(2, snippets.getObjectAttribute(context, null, "${1 + 1}"));
		assertEquals("plain", snippets.getObjectAttribute(context, null, "plain"));
		// Calling an unknown function throws rather than falling back to plain text.
		assertThrows(RuntimeException.class, () -> snippets.getObjectAttribute(context, null, "$function{noSuchFunction()}"));
	}

	/**
	 * Fetches the resource's generator, gives it the context and then generates with that same
	 * context.
	 */
	private static void run(String resourceId, IGenerationContext context) {
		IGenerator generator = PluginGenerationRepository.getInstance().getGenerationResource(resourceId).getGenerator();
		generator.setContext(context);
		generator.generate(context);
	}
}
