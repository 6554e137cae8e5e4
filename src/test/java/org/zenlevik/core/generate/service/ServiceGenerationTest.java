/*
 * Tests generation in an Equinox host against the example shop project, which is opened once and
 * shared. One test runs the shop action twice and reloads the written models from disk after each
 * run. Others run generation resources inline and compare the exact failure messages. The last two
 * build small model trees by hand to check the web variable path helper and the default name of an
 * action mapping.
 */
package org.zenlevik.core.generate.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.zenlevik.core.generate.context.CoreGenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.generator.IGenerator;
import org.zenlevik.core.generate.generator.model.ActionMappingGenerator;
import org.zenlevik.core.generate.host.EquinoxHost;
import org.zenlevik.core.generate.intf.IActionGenerator;
import org.zenlevik.core.generate.intf.IStepGenerator;
import org.zenlevik.core.generate.repository.MutableGenerationDescriptor;
import org.zenlevik.core.generate.repository.plugin.PluginGenerationRepository;
import org.zenlevik.core.generate.util.ConversationUtils;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.bean.Modifier;
import org.zenlevik.core.model.bean.TextualMethodImplementation;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.type.ComplexDataType;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.type.PrimitiveType;
import org.zenlevik.core.model.util.VariableUtils;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.RequestMappingInputType;
import org.zenlevik.core.model.web.Scope;
import org.zenlevik.core.model.web.WebController;

/**
 * EquinoxHost acts as the JUnit extension, and its static helpers open projects, run actions and
 * wait for jobs.
 */
@ExtendWith(EquinoxHost.class)
class ServiceGenerationTest {

	private static final String SHOP_ACTION = "org.zenlevik.core.generate.tests.service.shop";

	/**
	 * Set once by openShop. Both the shop test and assertShopModel read files and models from it.
	 */
	private static IProject shop;

	@BeforeAll
	static void openShop() throws Exception {
		// Opens the example/shop directory as the workspace project named "shop".
		shop = EquinoxHost.openProject(Path.of("example/shop"), "shop");
	}

	@Test
	void shopActionBuildsServiceAndControllerModelsThatLoadBackAndAreReusedOnASecondRun() throws Exception {
		// waitForJobs follows each run so the checks do not race any job the action scheduled.
		EquinoxHost.runAction(SHOP_ACTION, null);
		EquinoxHost.waitForJobs();
		// Each of the three generated model files must exist in the project's service folder. The
		// file name is the assertion message.
		for (String file : new String[] { "CustomerService.service", "ShopController.webcontroller", "CustomerNotFoundException.exception" })
			assertTrue(shop.getFile("service/" + file).exists(), file);
		// After one run, each checked operation and conversation holds one constant.
		assertShopModel(1);

		// A second run must leave operations, mappings, binders and conversations at the same
		// counts. Only the constants grow, to two.
		EquinoxHost.runAction(SHOP_ACTION, null);
		EquinoxHost.waitForJobs();
		assertShopModel(2);
	}

	@Test
	void deferredReferencesAreResolvedWhenTheirResourceEndsAndFailIfTheirTargetIsStillMissing() {
		// Each id names a resource in the plug-in repository whose generation must throw a
		// RuntimeException with exactly this message.
		assertGenerationFails("lateMapping", "Unable to find operation: late");
		assertGenerationFails("missingBinderOperation", "Unable to find operation: never");
		assertGenerationFails("missingException", "Unable to find exception: Missing");
	}

	@Test
	void elementsOutsideTheirParentsAreRejected() {
		// Each resource places an element where its required parent is absent, and the message
		// names the parent that was looked for.
		assertGenerationFails("serviceOutsideFolder", "Unable to find model package parent for service: Lost");
		assertGenerationFails("operationOutsideService", "Unable to find web controller or service parent for operation: lost");
		assertGenerationFails("inputOutsideOperation", "Unable to find parent core for variable.");
		assertGenerationFails("mappingOutsideController", "Unable to find web controller for action mapping: /lost");
		assertGenerationFails("binderOutsideController", "Unable to find web controller for init binder");
	}

	@Test
	void webVariablePathOfAConversationVariableIsPrefixedWithTheConversationScope() {
		Conversation checkout = (Conversation) ZenlevikModelFactory.createInstance(Conversation.class);
		checkout.setName("checkout");
		checkout.getVariables().add(VariableUtils.createWebVariable("cart", PrimitiveType.TEXT, true));
		// No scope is set on the conversation, so the expected prefix is sessionScope. A variable
		// name the conversation lacks yields an empty string, not null.
		assertEquals("sessionScope.checkout.cart", ConversationUtils.getWebVariablePath(checkout, "cart"));
		// Here "none" is not among the conversation's variables.
		assertEquals("", ConversationUtils.getWebVariablePath(checkout, "none"));
	}

	@Test
	void aMappingWithoutUrlTakesThePathOfTheActionBeingGenerated() throws Exception {
		// The tree is controller "Shop", then conversation "Cart", then action "add". The
		// mapping's default path is built from these names, giving "/Shop/Cart/add".
		WebController shopController = (WebController) ZenlevikModelFactory.createInstance(WebController.class);
		shopController.setName("Shop");
		Conversation cart = (Conversation) ZenlevikModelFactory.createInstance(Conversation.class);
		cart.setName("Cart");
		shopController.getConversations().add(cart);
		Action add = (Action) ZenlevikModelFactory.createInstance(Action.class);
		add.setName("add");
		cart.getActions().add(add);
		ActionMappingGenerator mapping = new ActionMappingGenerator();
		// The descriptor has no attributes, so no URL is given and the path must come from the
		// parent action.
		mapping.setDescriptor(new MutableGenerationDescriptor("actionMapping"));
		// The parent stands in the place of the action generator whose action is being generated.
		mapping.setParent(new ActionParent(add));
		assertEquals("/Shop/Cart/add", mapping.getName(new CoreGenerationContext()));
	}

	/** Runs the resource inline, as GenerationJob runs it. */
	private static void assertGenerationFails(String resourceId, String message) {
		IGenerator generator = PluginGenerationRepository.getInstance().getGenerationResource(resourceId).getGenerator();
		CoreGenerationContext context = new CoreGenerationContext();
		// A NullProgressMonitor lets the generator report progress without any UI.
		context.setProgressMonitor(new NullProgressMonitor());
		generator.setContext(context);
		// The resource id is the assertion message, so a failure shows which case broke.
		assertEquals(message, assertThrows(RuntimeException.class, () -> generator.generate(context)).getMessage(), resourceId);
	}

	/** Loads the model files back from disk and checks them; constants are added again on every run. */
	private static void assertShopModel(int runs) throws Exception {
		// Clearing the shared resource set makes findCore read the files from disk instead of
		// returning objects cached by the previous run.
		PersistenceManager.getProvider().clearSharedResourceSet();
		ZenlevikService service = (ZenlevikService) EquinoxHost.findCore(shop, "CustomerService");
		assertEquals(2, service.getOperations().size());
		ZenlevikServiceOperation find = (ZenlevikServiceOperation) service.getOperations().get(0);
		// The first operation, find, is checked in detail: modifiers, inputs, variables, output,
		// constants, throws list and body.
		assertEquals(List.of(Modifier.PUBLIC), find.getModifiers());
		assertEquals(List.of("id"), names(find.getInputs()));
		assertEquals(PrimitiveType.INTEGER, ((PrimitiveDataType) find.getInputs().get(0).getType()).getType());
		assertEquals(List.of("customer"), names(find.getVariables()));
		assertEquals("Customer", ((ComplexDataType) find.getVariables().get(0).getType()).getType().getName());
		// The output's variable path must start at the very variable object declared on the
		// operation. This shows the reference was resolved on load, not copied.
		assertSame(find.getVariables().get(0), find.getOutputs().get(0).getVariablePath().getRoot());
		// The constant count equals the number of runs, because constants are added again on every
		// run.
		assertEquals(runs, find.getConstants().size());
		assertEquals(1, find.getThrowsList().size());
		assertEquals("java.lang.Exception", find.getThrowsList().get(0).getType());
		TextualMethodImplementation body = (TextualMethodImplementation) find.getImplementation();
		assertEquals("return customer;", body.getText());
		assertEquals(Language.JAVA, body.getLanguage());
		// The second operation's first output is a collection.
		assertTrue(service.getOperations().get(1).getOutputs().get(0).isCollection());

		WebController controller = (WebController) EquinoxHost.findCore(shop, "ShopController");
		assertEquals(2, controller.getOperations().size());
		assertEquals(1, controller.getActionMappings().size());
		ActionMapping mapping = controller.getActionMappings().get(0);
		// The action mapping refers to the controller's first operation, and the init binder to
		// its second.
		assertSame(controller.getOperations().get(0), mapping.getOperation());
		// Input mappings keep their order: a request parameter first, then a model attribute.
		assertEquals(List.of(RequestMappingInputType.REQUESTPARAM, RequestMappingInputType.MODELATTRIBUTE),
				mapping.getInputMappings().stream().map(input -> input.getMappedAs()).collect(Collectors.toList()));
		// The second input mapping points at the same object as the mapped operation's second
		// input.
		assertSame(mapping.getOperation().getInputs().get(1), mapping.getInputMappings().get(1).getInput());
		assertEquals(1, controller.getInitBinders().size());
		assertSame(controller.getOperations().get(1), controller.getInitBinders().get(0).getOperation());
		assertEquals(1, controller.getConversations().size());
		Conversation checkout = controller.getConversations().get(0);
		// The conversation keeps REQUEST scope rather than the session default seen in the path
		// test.
		assertEquals(Scope.REQUEST, checkout.getScope());
		assertEquals(List.of("cart"), names(checkout.getVariables()));
		assertTrue(checkout.getVariables().get(0).isCollection());
		assertEquals(runs, checkout.getConstants().size());
	}

	/** An action generator (as a contributing plug-in's action and step generators are) around its action. */
	static class ActionParent extends DescendantGenerator implements IActionGenerator {

		/**
		 * The action returned to generators that ask this parent for it.
		 */
		private final Action action;

		ActionParent(Action action) {
			this.action = action;
		}

		/**
		 * Does nothing, because this parent only supplies its action and has no steps to collect.
		 */
		public void addStepGenerator(IStepGenerator stepGenerator) {
		}

		public Action getAction() {
			return action;
		}
	}

	/**
	 * Keeps list order, so comparisons with List.of also check the order of declarations.
	 */
	private static List<String> names(List<? extends VariableDeclaration> variables) {
		return variables.stream().map(VariableDeclaration::getName).collect(Collectors.toList());
	}
}
