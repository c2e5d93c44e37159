/*
 * Minecraft entity that scripts can use as a Nashorn JSObject: every JSObject method forwards to
 * adapter, and the constructor registers sizeX, sizeY, x, y and z properties whose setters call
 * the base class's size and position methods. A type name selects a Pipeline from EntityManager's
 * registry, which func_70088_a pipes onto the entity. The type is written to and read from NBT
 * under "type", and reading it applies that type's pipeline. Each func_70030_z call also fires an
 * EventUpdate for the adapter's handlers.
 */
package com.seldeto.entity.wrapper;

import com.seldeto.core.Pipeline;
import com.seldeto.core.adapter.EventAdapter;
import com.seldeto.core.adapter.JSAdapter;
import com.seldeto.entity.EntityManager;
import com.seldeto.event.Event;
import com.seldeto.event.misc.EventUpdate;

import java.util.Collection;
import java.util.Set;

import org.openjdk.nashorn.api.scripting.JSObject;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class Entity extends net.minecraft.entity.Entity implements JSObject {
	/**
	 * Public so EntityRenderWrapper can trigger EventRender on it; built around this entity.
	 */
	public final EventAdapter<Event> adapter = new EventAdapter<>(this);
	private String type;
	
	/**
	 * Passes a null type, so no pipeline runs here; such an entity gets one only when func_70037_a
	 * reads a type.
	 */
	public Entity(World worldIn) { this(worldIn, null); }


	public Entity(World worldIn, String type) {
		super(worldIn);
		this.type = type;
		// Each setter passes the current values of the fields it does not change, so writing sizeX
		// keeps field_70131_O and writing x = 5 calls func_70107_b(5.0, field_70163_u,
		// field_70161_v).
		adapter.properties.put("sizeX", new JSAdapter.Property<Number>(
				() -> field_70130_N,
				x -> super.func_70105_a(x.floatValue(), field_70131_O)
		));
		adapter.properties.put("sizeY", new JSAdapter.Property<Number>(
				() -> field_70131_O,
				y -> super.func_70105_a(field_70130_N, y.floatValue())
		));
		adapter.properties.put("x", new JSAdapter.Property<Number>(
				() -> field_70165_t,
				x -> func_70107_b(x.doubleValue(), field_70163_u, field_70161_v)
		));
		adapter.properties.put("y", new JSAdapter.Property<Number>(
				() -> field_70163_u,
				y -> func_70107_b(field_70165_t, y.doubleValue(), field_70161_v)
		));
		adapter.properties.put("z", new JSAdapter.Property<Number>(
				() -> field_70161_v,
				z -> func_70107_b(field_70165_t, field_70163_u, z.doubleValue())
		));

		// Runs after type and all five properties are set, so the pipeline is applied to a fully
		// set-up adapter.
		func_70088_a();
	}

	/**
	 * Does nothing while type is null, as it is until a constructor or func_70037_a sets it.
	 */
	protected void func_70088_a() {
		if (type != null) {
			Pipeline<Entity> entityPipeline = EntityManager.instance.registry().get(type);
			entityPipeline.pipe(this);
		}
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// Fires after the base update, always with the constant 0.05f rather than a measured time.
		adapter.trigger(new EventUpdate(0.05f));
	}

	protected void func_70037_a(NBTTagCompound nbt) {
		type = nbt.func_74779_i("type");
		// The restored type's pipeline is applied, as the two-argument constructor does.
		func_70088_a();
	}

	protected void func_70014_b(NBTTagCompound nbt) {
		nbt.func_74778_a("type", type);
	}

	@Override
	public Object call(Object thiz, Object... args) {
		return adapter.call(thiz, args);
	}

	@Override
	public Object newObject(Object... args) {
		return adapter.newObject(args);
	}

	@Override
	public Object eval(String s) {
		return adapter.eval(s);
	}

	@Override
	public Object getMember(String name) {
		return adapter.getMember(name);
	}

	@Override
	public boolean hasMember(String name) {
		return adapter.hasMember(name);
	}

	@Override
	public Object getSlot(int index) {
		return adapter.getSlot(index);
	}

	@Override
	public void removeMember(String name) {
		adapter.removeMember(name);
	}

	@Override
	public void setMember(String name, Object value) {
		adapter.setMember(name, value);
	}

	@Override
	public boolean hasSlot(int slot) {
		return adapter.hasSlot(slot);
	}

	@Override
	public void setSlot(int index, Object value) {
		adapter.setSlot(index, value);
	}

	@Override
	public Set<String> keySet() {
		return adapter.keySet();
	}

	@Override
	public Collection<Object> values() {
		return adapter.values();
	}

	@Override
	public boolean isInstance(Object instance) {
		return adapter.isInstance(instance);
	}

	@Override
	public boolean isInstanceOf(Object clazz) {
		return adapter.isInstanceOf(clazz);
	}

	@Override
	public String getClassName() {
		return adapter.getClassName();
	}

	@Override
	public boolean isFunction() {
		return adapter.isFunction();
	}

	@Override
	public boolean isStrictFunction() {
		return adapter.isStrictFunction();
	}

	@Override
	public boolean isArray() {
		return adapter.isArray();
	}

	@Override
	@Deprecated
	public double toNumber() {
		return adapter.toNumber();
	}
}
