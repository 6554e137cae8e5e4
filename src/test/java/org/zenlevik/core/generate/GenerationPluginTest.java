/*
 * Checks, inside the Equinox host, that the generation bundle is active and that the test bundle
 * contributes to each of its three extension points.
 */
package org.zenlevik.core.generate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.osgi.framework.Bundle;
import org.zenlevik.core.generate.host.EquinoxHost;

@ExtendWith(EquinoxHost.class)
class GenerationPluginTest {

	@Test
	void bundleIsActiveAndItsExtensionPointsHoldAnotherBundlesContributions() {
		assertEquals(Bundle.ACTIVE, EquinoxHost.bundle(GenerationPlugin.PLUGIN_ID).getState());
		// The plug-in's default instance must belong to the same bundle object the host finds
		// under the plug-in id.
		assertSame(GenerationPlugin.getDefault().getBundle(), EquinoxHost.bundle(GenerationPlugin.PLUGIN_ID));
		for (String point : new String[] { "generators", "generationDefinitions", "generationFunctions" }) {
			IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint(GenerationPlugin.PLUGIN_ID, point).getExtensions();
			// The point name is the failure message, so a failure names the point that lacks the
			// test bundle's contribution.
			assertTrue(Arrays.stream(extensions).anyMatch(e -> e.getContributor().getName().equals(EquinoxHost.TEST_BUNDLE)), point);
		}
	}
}
