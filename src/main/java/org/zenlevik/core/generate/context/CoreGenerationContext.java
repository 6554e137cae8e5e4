/*
 * A generation context that tracks model cores by name and container. Registered cores are saved
 * at once and kept in an insertion-ordered map keyed by container-qualified name, so
 * saveCoreChanges can save them all again in order and then empty the map. Cores stored as
 * variables can be found under their bare name as well as any qualified key.
 */
package org.zenlevik.core.generate.context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceException;

public class CoreGenerationContext extends GenerationContext {
	
	/**
	 * Pairs a core with its container. save creates the core in the container when it is not
	 * persisted yet and saves it otherwise, wrapping any failure in a RuntimeException.
	 */
	public static class CoreChange {
		
		private Container container;
		
		private Core core;
		
		public CoreChange(Core core, Container container) {
			this.core = core;
			this.container = container;
		}
		
		public boolean isPersisted() {
			return core.isPersisted();
		}
		
		public void save() {
			if (!core.isPersisted()) {
				try {
					core.create(container);
				} catch (Exception x) {
					throw new RuntimeException("Unable to create core: " + core.getName(), x);
				}
			} else {
				try {
					core.save();
				} catch (PersistenceException pe) {
					throw new RuntimeException("Unable to save core: " + core.getName(), pe);
				}
			}
		}
		
		public String toString() {
			return container.getName() + "." + core.getName();
		}
	}
	
	private Map<String, CoreChange> coreChanges = new LinkedHashMap<String, CoreChange>();
	
	public String getKey(String coreName, Container container) {
		// Without a container the key is the bare core name; core Order in container Sales gives
		// the key Sales.Order.
		if (container == null)
			return coreName;
		return new StringBuilder(container.getName()).append(".").append(coreName).toString();
	}
	
	public String getKey(Core core, Container container) {
		return getKey(core.getName(), container);
	}
	
	public void registerCoreChange(Core core, Container container) {
		String key = getKey(core, container);
		// Only the first registration of a key saves the core at once; saveCoreChanges saves
		// every registered core again.
		if (coreChanges.get(key) == null) {
			CoreChange coreChange = new CoreChange(core, container);
			coreChanges.put(key, coreChange);
			coreChange.save();
		}
	}
	
	public void saveCoreChanges() {
		getProgressMonitor().subTask("Saving models");
		for (CoreChange coreChange : coreChanges.values())
			coreChange.save();
		
		// Clearing happens only after every save succeeds; after that, registering the same keys
		// saves them immediately again.
		coreChanges.clear();
	}
	
	public void setCore(Core core) {
		getVariables().put(core.getName(), core);
	}
	
	public void setCore(Core core, Container container) {
		String key = getKey(core, container);
		getVariables().put(key, core);
		// The core is also stored under its bare name so getCore finds it either way; same-named
		// cores from different containers overwrite that bare entry.
		setCore(core);
	}
	
	public Core getCore(String name) {
		Core core = getCoreSafe(name);
		if (core == null)
			throw new RuntimeException("Unable to find core: " + name);
		return core;
	}
	
	public Core getCoreSafe(String name) {
		Object core = getVariables().get(name);
		// A variable of any other type under the name counts as absent, so getCore throws for it.
		return (core instanceof Core)? (Core)core: null;
	}
	
	public void setVariable(String variableName, Object value) {
		if (value instanceof Core) {
			// A core value is also stored under its own name before the given name; when the two
			// names match, the second put just repeats it.
			super.setVariable(((Core)value).getName(), value);
		}
		super.setVariable(variableName, value);
	}
	
	public Project getZenlevikProject() {
		// A missing project variable gives null; a non-Project value makes the cast throw.
		return (Project)getVariables().get("project");
	}
}
